package com.telvavik.deliveryguru.ui.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives Moxy a fresh SettingsContactMvpView$$State for SettingsContactPresenter, which the
 * presenter uses as its viewState.
 */
class `SettingsContactPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `SettingsContactMvpView$$State`()
}
