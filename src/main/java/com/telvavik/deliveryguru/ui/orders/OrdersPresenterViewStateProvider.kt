/*
 * Hands the presenter a new OrdersMvpView$$State on each request, which queues and forwards its
 * view calls.
 */
package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrdersMvpView$$State`()
    }
}
