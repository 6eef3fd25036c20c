package com.telvavik.deliveryguru.ui.restaurants

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy looks this class up by its name, so it keeps the generated form.
class `RestaurantsPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call creates a new view state, so presenters never share queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `RestaurantsMvpView$$State`()
}
