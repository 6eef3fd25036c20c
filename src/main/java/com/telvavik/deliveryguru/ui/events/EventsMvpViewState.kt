/*
 * Moxy view state for EventsMvpView: each call is wrapped in a command, recorded in the command
 * queue, forwarded to every attached view, then passed to afterApply. All three commands use
 * AddToEndStrategy, so each is kept in the queue and replayed in order to views that attach later.
 */
package com.telvavik.deliveryguru.ui.events

import androidx.paging.PagingData
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.events.Event

class `EventsMvpView$$State` : MvpViewState<EventsMvpView>(), EventsMvpView {

    override fun onDataLoaded(data: PagingData<Event>) {
        val command = OnDataLoadedCommand(data)
        mViewCommands.beforeApply(command)

        // Returning here after beforeApply leaves the command queued, so a view attached later
        // still gets it; afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view?.onDataLoaded(data) }

        mViewCommands.afterApply(command)
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view?.blockUi() }

        mViewCommands.afterApply(command)
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view?.unblockUi() }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the PagingData itself, so every loaded PagingData stays in the queue and is
     * resubmitted on replay.
     */
    inner class OnDataLoadedCommand(val data: PagingData<Event>) :
        ViewCommand<EventsMvpView>("onDataLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EventsMvpView) {
            mvpView.onDataLoaded(data)
        }
    }

    inner class BlockUiCommand :
        ViewCommand<EventsMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EventsMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand :
        ViewCommand<EventsMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EventsMvpView) {
            mvpView.unblockUi()
        }
    }
}
