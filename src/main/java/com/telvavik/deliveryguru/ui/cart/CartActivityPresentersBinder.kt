/*
 * Connects CartActivity's presenter field to the MVP library. It declares one LOCAL presenter
 * field named "presenter", gets its instance from the activity's providePresenter, and writes it
 * back through bind.
 */
package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CartActivity$$PresentersBinder` : PresenterBinder<CartActivity>() {
    inner class presenterBinder : PresenterField<CartActivity>("presenter", 
            PresenterType.LOCAL, null, CartPresenter::class.java) {

        override fun bind(delegated: CartActivity, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CartPresenter
        }

        override fun providePresenter(delegated: CartActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CartActivity>> {
        // The capacity of one matches the single presenter field added below.
        val presenterFields = ArrayList<PresenterField<CartActivity>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
