/*
 * Returns a new OrderMvpView$$State on each getViewState call, giving the presenter the
 * command-queueing view state its calls go through.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/** View State Provider for OrderPresenter */
class `OrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderMvpView$$State`()
    }
}
