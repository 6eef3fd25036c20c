/*
 * Gives Moxy a NavigationActivityMvpView$$State whenever the presenter's view state is requested.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NavigationActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        // A new instance is created on each call.
        return `NavigationActivityMvpView$$State`()
    }
}
