/*
 * Sits between the presenter and its attached views. Each view method wraps its call in a command,
 * lets the command store record it, forwards the call to every attached view and then reports the
 * command as applied. The commands use the add-to-end strategy, so each one is appended to the
 * stored queue and can be replayed to a view that attaches later.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.ui.utils.UiError

open class `EventCardMvpView$$State` : MvpViewState<EventCardMvpView>(), EventCardMvpView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        // With no attached view, beforeApply only records the command. afterApply runs only once
        // the call has actually reached a view.
        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { it.showLoading() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showData(data: Event) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { it.showData(data) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: UiError) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { it.showError(error) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command holds its argument so a replay calls the view with the same value. The string
     * names the command for the store.
     */
    inner class ShowLoadingCommand : ViewCommand<EventCardMvpView>(
        "showLoading",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventCardMvpView) {
            mvpView.showLoading()
        }
    }

    inner class ShowDataCommand(@JvmField val data: Event) : ViewCommand<EventCardMvpView>(
        "showData",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventCardMvpView) {
            mvpView.showData(data)
        }
    }

    inner class ShowErrorCommand(@JvmField val error: UiError) : ViewCommand<EventCardMvpView>(
        "showError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventCardMvpView) {
            mvpView.showError(error)
        }
    }
}
