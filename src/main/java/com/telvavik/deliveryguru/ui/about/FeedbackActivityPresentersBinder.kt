/*
 * Connects FeedbackActivity to its presenter for the MVP library. It lists the single presenter
 * field, creates the presenter through the activity's providePresenter, and assigns it to the
 * activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.about

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FeedbackActivity$$PresentersBinder` : PresenterBinder<FeedbackActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeedbackActivity>> =
        arrayListOf(presenterBinder())

    /**
     * Describes the field named "presenter" as a LOCAL FeedbackPresenter. bind casts whatever
     * presenter the library supplies to that type.
     */
    inner class presenterBinder :
        PresenterField<FeedbackActivity>("presenter", PresenterType.LOCAL, null, FeedbackPresenter::class.java) {
        override fun bind(delegated: FeedbackActivity, presenter: MvpPresenter<*>?) {
            delegated.presenter = presenter as FeedbackPresenter
        }

        override fun providePresenter(delegated: FeedbackActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
