package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this provider by its generated class name
class `RestaurantViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a fresh state object that replays commands to the view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RestaurantViewMvpView$$State`()
    }
}
