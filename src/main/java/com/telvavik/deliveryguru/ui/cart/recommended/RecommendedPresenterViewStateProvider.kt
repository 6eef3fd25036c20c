/*
 * Supplies the presenter with the recorded-command view state that queues and replays view calls.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RecommendedPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecommendedMvpView$$State`()
    }

}
