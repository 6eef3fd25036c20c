/*
 * Lets Moxy create and inject the splash screen's presenter. getPresenterFields hands the delegate
 * one field descriptor. Its providePresenter asks SplashActivity for a SplashPresenter, and its
 * bind stores the presenter the delegate settled on into the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the LOCAL presenter field of SplashActivity, named "presenter", for the Moxy delegate.
 */
class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<SplashActivity>> {
        val presenters = ArrayList<PresenterField<SplashActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<SplashActivity>("presenter", PresenterType.LOCAL, null, SplashPresenter::class.java) {

        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>?) {
            // The cast fails on anything but a SplashPresenter, null included.
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
