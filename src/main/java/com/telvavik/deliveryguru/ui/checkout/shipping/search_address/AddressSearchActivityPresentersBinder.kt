/*
 * Connects AddressSearchActivity's presenter field to Moxy. getPresenterFields returns one
 * descriptor; Moxy calls its providePresenter to get an instance from the activity and then bind
 * to store it in the activity's field.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `AddressSearchActivity$$PresentersBinder` :
    PresenterBinder<AddressSearchActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<AddressSearchActivity>> {
        val presenters = ArrayList<PresenterField<AddressSearchActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Describes the field named "presenter" as a local AddressSearchPresenter.
     */
    inner class presenterBinder : PresenterField<AddressSearchActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AddressSearchPresenter::class.java
    ) {

        override fun bind(target: AddressSearchActivity, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if a presenter of another type is delivered.
            target.presenter = presenter as AddressSearchPresenter
        }

        override fun providePresenter(delegated: AddressSearchActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
