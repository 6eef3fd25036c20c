/*
 * Supplies the presenter's view state: each getViewState call creates a new
 * BonusPointsHistoryMvpView$$State.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BonusPointsHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BonusPointsHistoryMvpView$$State`()
}
