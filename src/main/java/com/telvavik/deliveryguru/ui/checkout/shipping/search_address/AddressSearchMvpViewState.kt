/*
 * Records every view call the presenter makes so views attaching later can be brought to the same
 * state. Each method wraps its call in a command, hands it to mViewCommands.beforeApply, forwards
 * the call to every attached view, then calls afterApply. All five commands use AddToEndStrategy,
 * so each call is appended to the command queue and the queue keeps growing rather than replacing
 * earlier entries. A command's apply repeats the original call when the queue is replayed.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse

class `AddressSearchMvpView$$State` : MvpViewState<AddressSearchMvpView>(), AddressSearchMvpView {

    override fun onSearchResults(items: List<GeoCodeResponse>) {
        val command = OnSearchResultsCommand(items)
        mViewCommands.beforeApply(command)
        // With no views attached the command is still queued by beforeApply and reaches views on
        // replay, but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onSearchResults(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the same list reference that was passed in, so replay shows those exact items.
     */
    inner class OnSearchResultsCommand constructor(val items: List<GeoCodeResponse>) :
        ViewCommand<AddressSearchMvpView>("onSearchResults", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.onSearchResults(items)
        }
    }

    override fun onError(e: Throwable) {
        // The throwable is held in the queue so a later view shows the same error.
        val command = OnErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onError(e)
        }
        mViewCommands.afterApply(command)
    }

    inner class OnErrorCommand constructor(val e: Throwable) :
        ViewCommand<AddressSearchMvpView>("onError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.onError(e)
        }
    }

    /**
     * Takes no arguments, so each queued loading command replays identically.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand :
        ViewCommand<AddressSearchMvpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.showLoading()
        }
    }

    /**
     * Comes from the base view contract and is queued the same way as the search callbacks.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.blockUi()
        }
        mViewCommands.afterApply(command)
    }

    inner class BlockUiCommand :
        ViewCommand<AddressSearchMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.blockUi()
        }
    }

    /**
     * Queued after any earlier blockUi, so replay runs both in their original order.
     */
    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.unblockUi()
        }
        mViewCommands.afterApply(command)
    }

    inner class UnblockUiCommand :
        ViewCommand<AddressSearchMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.unblockUi()
        }
    }
}
