/*
 * Wires SettingsContactActivity's presenter property into Moxy. getPresenterFields returns a
 * single field description with the name "presenter", LOCAL type and no tag. When Moxy needs the
 * instance, the field asks the activity's providePresenter to create it and then assigns it back
 * to the activity's lateinit property.
 */
package com.telvavik.deliveryguru.ui.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `SettingsContactActivity$$PresentersBinder` :
    PresenterBinder<SettingsContactActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingsContactActivity>> {
        val presenters: MutableList<PresenterField<SettingsContactActivity>> =
            ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<SettingsContactActivity>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SettingsContactPresenter::class.java
        ) {

        override fun bind(target: SettingsContactActivity, presenter: MvpPresenter<*>?) {
            // This is an unchecked cast, so a presenter of another type fails here with
            // ClassCastException.
            target.presenter = presenter as SettingsContactPresenter
        }

        override fun providePresenter(delegated: SettingsContactActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
