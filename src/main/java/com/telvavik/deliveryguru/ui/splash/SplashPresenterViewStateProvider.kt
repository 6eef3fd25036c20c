package com.telvavik.deliveryguru.ui.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new `SplashMvpView$$State` to act as the view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SplashMvpView$$State`()
}
