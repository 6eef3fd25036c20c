/*
 * Links OrdersActivity to the MVP library. It declares one local presenter field named "presenter"
 * of type OrdersPresenter. The activity's providePresenter creates the presenter, and bind stores
 * it in the activity's field.
 */
package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OrdersActivity$$PresentersBinder` : PresenterBinder<OrdersActivity>() {
    override fun getPresenterFields(): List<PresenterField<OrdersActivity>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<OrdersActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        OrdersPresenter::class.java
    ) {
        override fun bind(target: OrdersActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed.
            target.presenter = presenter as OrdersPresenter
        }

        override fun providePresenter(delegated: OrdersActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
