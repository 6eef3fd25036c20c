/*
 * Gives Moxy a new RestaurantActivityMvpView$$State on each request; that object becomes the
 * presenter's viewState, which queues and replays its commands.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RestaurantActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState : MvpViewState<out MvpView> = `RestaurantActivityMvpView$$State`()
        return viewState
    }
}
