/*
 * Links MenuActivity's presenter field to the Moxy framework. It reports one LOCAL presenter
 * field, named presenter and with no tag, and gets the instance from
 * MenuActivity.providePresenter.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MenuActivity$$PresentersBinder` : PresenterBinder<MenuActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<MenuActivity>> {
        val presenters = java.util.ArrayList<PresenterField<MenuActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<MenuActivity>("presenter", PresenterType.LOCAL, null, MenuPresenter::class.java) {
        override fun bind(target: MenuActivity, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if Moxy supplies any presenter that is not a
            // MenuPresenter.
            target.presenter = presenter as MenuPresenter
        }

        override fun providePresenter(delegated: MenuActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
