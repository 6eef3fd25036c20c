/*
 * Gives Moxy a new EventsMvpView$$State each time, the view state behind EventsPresenter's
 * viewState.
 */
package com.telvavik.deliveryguru.ui.events

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EventsMvpView$$State`()
    }
}
