/*
 * Tells Moxy how to bind the activity's single local presenter. It registers one field named
 * presenter, supplies instances through the activity's providePresenter and assigns the result to
 * the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditModifiersActivity$$PresentersBinder` : PresenterBinder<EditModifiersActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<EditModifiersActivity>> {
        val fields = ArrayList<PresenterField<EditModifiersActivity>>(1)
        fields.add(presenterBinder())
        return fields
    }

    /**
     * Uses the LOCAL type with a null tag; bind casts the MvpPresenter back to
     * EditModifiersPresenter.
     */
    inner class presenterBinder : PresenterField<EditModifiersActivity>("presenter", PresenterType.LOCAL, null, EditModifiersPresenter::class.java) {
        override fun bind(target: EditModifiersActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditModifiersPresenter
        }

        override fun providePresenter(delegated: EditModifiersActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
