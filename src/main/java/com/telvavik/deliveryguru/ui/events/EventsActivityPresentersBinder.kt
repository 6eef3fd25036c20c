/*
 * Tells Moxy's delegate that EventsActivity has one LOCAL presenter field, "presenter", of type
 * EventsPresenter, which it creates through the activity's providePresenter and then writes back
 * into that field.
 */
package com.telvavik.deliveryguru.ui.events

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EventsActivity$$PresentersBinder` : PresenterBinder<EventsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<EventsActivity>> {
        val presenters: MutableList<PresenterField<EventsActivity>> = mutableListOf()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<EventsActivity>("presenter", PresenterType.LOCAL, null,
            EventsPresenter::class.java) {
        override fun bind(target: EventsActivity, presenter: MvpPresenter<*>) {
            // Any presenter not of type EventsPresenter makes this cast throw.
            target.presenter = presenter as EventsPresenter
        }

        override fun providePresenter(delegated: EventsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
