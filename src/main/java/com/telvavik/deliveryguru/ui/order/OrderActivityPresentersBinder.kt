/*
 * Tells Moxy how to create and attach OrderActivity's presenter: its only field entry creates it
 * through the activity's providePresenter and assigns it to the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `OrderActivity$$PresentersBinder` : PresenterBinder<OrderActivity>() {
    inner class presenterBinder :
        PresenterField<OrderActivity>("presenter", PresenterType.LOCAL, null, OrderPresenter::class.java) {

        override fun bind(target: OrderActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderPresenter
        }

        override fun providePresenter(delegated: OrderActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<OrderActivity>> {
        val presenters: MutableList<PresenterField<OrderActivity>> =
            ArrayList<PresenterField<OrderActivity>>(1)
        // Exactly one entry, a local presenter with a null tag, which matches the single
        // @InjectPresenter field.
        presenters.add(presenterBinder())
        return presenters
    }
}
