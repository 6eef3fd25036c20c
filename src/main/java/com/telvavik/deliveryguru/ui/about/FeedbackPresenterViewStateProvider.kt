/*
 * Gives Moxy a new FeedbackMvpView$$State each time the presenter's view state is requested.
 */
package com.telvavik.deliveryguru.ui.about

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedbackMvpView$$State`()
    }
}
