/*
 * Gives Moxy a new CartActivityMvpView$$State as the view state for CartPresenter.
 */
package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CartActivityMvpView$$State`()
    }
}
