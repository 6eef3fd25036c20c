/*
 * Supplies the Moxy view state for the event card presenter; each call to getViewState creates a
 * new EventCardMvpView$$State.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EventCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EventCardMvpView$$State`()
}
