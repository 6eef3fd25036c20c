/*
 * Declares the calls the bonus history screen accepts. Every method uses AddToEndStrategy, so each
 * call is appended to the view state's queue and replayed in order to a re-attached view.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface BonusPointsHistoryMvpView : BaseActivityMvpView {

    @StateStrategyType(AddToEndStrategy::class)
    fun showLoginView()

    @StateStrategyType(AddToEndStrategy::class)
    fun showContentView()

    @StateStrategyType(AddToEndStrategy::class)
    fun setBonusAmount(amount: Float)

    @StateStrategyType(AddToEndStrategy::class)
    fun onItemsLoaded(items: List<BonusPointsHistoryJson>)

    @StateStrategyType(AddToEndStrategy::class)
    fun onLastPageLoaded()
}
