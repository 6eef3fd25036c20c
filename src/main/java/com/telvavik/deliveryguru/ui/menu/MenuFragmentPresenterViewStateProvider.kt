/*
 * Supplies Moxy with a fresh MenuFragmentMvpView$$State to use as MenuFragmentPresenter's view
 * state.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MenuFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MenuFragmentMvpView$$State`()
}
