/*
 * Tells the MVP library how to fill CardPaymentActivity's presenter field. It declares a single
 * LOCAL presenter field, has the activity's providePresenter create the instance, and writes that
 * instance into the field in bind.
 */
package com.telvavik.deliveryguru.ui.cardpayment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CardPaymentActivity$$PresentersBinder` : PresenterBinder<CardPaymentActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<CardPaymentActivity>> {
        return ArrayList<PresenterField<CardPaymentActivity>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<CardPaymentActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CardPaymentPresenter::class.java
    ) {
        override fun bind(target: CardPaymentActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because providePresenter below always returns a CardPaymentPresenter.
            target.presenter = presenter as CardPaymentPresenter
        }

        override fun providePresenter(delegated: CardPaymentActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
