/*
 * Lets Moxy find and set AuthActivity's presenter. getPresenterFields returns its single presenter
 * field. That field's providePresenter defers to the activity's providePresenter, and its bind
 * stores the result in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `AuthActivity$$PresentersBinder` : PresenterBinder<AuthActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<AuthActivity>> {
        val arrayList = ArrayList<PresenterField<AuthActivity>>(1)
        arrayList.add(presenterBinder());
        return arrayList;
    }

    /**
     * Declares the field named presenter as LOCAL, so the presenter belongs to this activity, with
     * no tag.
     */
    open inner class presenterBinder : PresenterField<AuthActivity>("presenter", PresenterType.LOCAL, null, AuthPresenter::class.java) {
        override fun bind(target: AuthActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as AuthPresenter;
        }

        override fun providePresenter(delegated: AuthActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
