/*
 * Connects the presenter field of PaymentMethodActivity to the MVP library. The library learns of
 * the one presenter field, and the inner binder both obtains the presenter through the activity's
 * providePresenter and assigns the instance back to that field.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PaymentMethodActivity$$PresentersBinder` : PresenterBinder<PaymentMethodActivity>() {

    override fun getPresenterFields(): List<PresenterField<PaymentMethodActivity>> {
        // Holds the single presenter field this activity declares.
        val presenterFields = ArrayList<PresenterField<PaymentMethodActivity>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * # 1 binder for 1 field: presenter
     */
    inner class presenterBinder : PresenterField<PaymentMethodActivity>(
            "presenter",
            PresenterType.LOCAL,
            null,
            PaymentMethodPresenter::class.java) {

        override fun bind(target: PaymentMethodActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns a PaymentMethodPresenter.
            target.presenter = presenter as PaymentMethodPresenter
        }

        override fun providePresenter(delegated: PaymentMethodActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
