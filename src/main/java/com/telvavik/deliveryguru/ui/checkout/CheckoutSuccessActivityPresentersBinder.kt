/*
 * Connects the activity's presenter field to Moxy. It exposes one PresenterField whose bind
 * assigns the presenter instance to the activity. Its providePresenter hands creation to the
 * activity's own providePresenter, so the instance comes from the Hilt entry point.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CheckoutSuccessActivity$$PresentersBinder` :
    PresenterBinder<com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity>> {
        val presenters =
            ArrayList<PresenterField<com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Registered under the field name "presenter" with LOCAL presenter type.
     */
    inner class presenterBinder :
        PresenterField<com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity>(
            "presenter", PresenterType.LOCAL, null, com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter::class.java
        ) {
        override fun bind(
            target: com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity,
            presenter: MvpPresenter<*>?
        ) {
            // The cast expects exactly a CheckoutSuccessPresenter, and any other type throws
            // ClassCastException.
            target.presenter = presenter as com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter
        }

        override fun providePresenter(delegated: com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }
}
