/*
 * Tells the Moxy framework that CheckoutActivity has one presenter field, named "presenter", of
 * type LOCAL with no tag. The framework gets the instance from the activity's providePresenter and
 * passes it back through bind, which stores it on the activity.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CheckoutActivity$$PresentersBinder` : PresenterBinder<CheckoutActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<CheckoutActivity>> {
        // Capacity 1 matches the single presenter field added below.
        val presenters: MutableList<PresenterField<CheckoutActivity>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<CheckoutActivity>("presenter", PresenterType.LOCAL, null, CheckoutPresenter::class.java) {
        override fun bind(target: CheckoutActivity, presenter: MvpPresenter<*>) {
            // The cast assumes the framework hands back the CheckoutPresenter made by
            // providePresenter.
            target.presenter = presenter as CheckoutPresenter
        }

        override fun providePresenter(delegated: CheckoutActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
