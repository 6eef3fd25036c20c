/*
 * Supplies Moxy with a new AuthMvpView$$State each time a view state is requested for
 * AuthPresenter.
 */
package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AuthMvpView$$State`()
}
