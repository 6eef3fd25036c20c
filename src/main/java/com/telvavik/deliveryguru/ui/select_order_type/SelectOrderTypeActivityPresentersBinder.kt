/*
 * Tells the Moxy library how to fill the activity's presenter field. It returns a list holding one
 * field descriptor for a local SelectOrderTypePresenter. The library gets the instance from the
 * activity's providePresenter and assigns it back through bind.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectOrderTypeActivity$$PresentersBinder` : PresenterBinder<SelectOrderTypeActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<SelectOrderTypeActivity>> {
        val list = ArrayList<PresenterField<SelectOrderTypeActivity>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SelectOrderTypeActivity>(
        "presenter",
        PresenterType.LOCAL, null,
        SelectOrderTypePresenter::class.java
    ) {
        override fun bind(clientInstance: SelectOrderTypeActivity, presenter: MvpPresenter<*>) {
            // Assumes the presenter passed in is the SelectOrderTypePresenter from
            // providePresenter; any other type throws ClassCastException.
            clientInstance.presenter = presenter as SelectOrderTypePresenter
        }

        override fun providePresenter(delegated: SelectOrderTypeActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
