/*
 * Supplies the presenter's view state by returning a new ItemSearchMvpView$$State on each call.
 */
package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ItemSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ItemSearchMvpView$$State`()
    }
}
