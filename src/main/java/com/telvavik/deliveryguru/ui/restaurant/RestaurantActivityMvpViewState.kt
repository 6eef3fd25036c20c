/*
 * Moxy view state for the restaurant screen: the presenter calls these methods, and each one wraps
 * its call in a command, hands it to the command queue, then applies it to every attached view.
 * The queue's strategy decides what a later-attached view gets replayed: loaded restaurants and UI
 * block changes are kept in order, errors are not.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.telvavik.deliveryguru.data.api.models.Restaurant

class `RestaurantActivityMvpView$$State` : MvpViewState<RestaurantActivityMvpView>(), RestaurantActivityMvpView {

    /**
     * AddToEndStrategy keeps every load result in call order, so a reattached view replays each
     * one and ends up showing the latest.
     */
    inner class OnRestaurantLoadedCommand(val restaurant: Restaurant) : ViewCommand<RestaurantActivityMvpView>("onRestaurantLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantActivityMvpView) {
            mvpView.onRestaurantLoaded(restaurant)
        }
    }

    /**
     * SkipStrategy shows an error only to the view attached now, so a later reattach does not
     * show it again over a restaurant that a retry loaded.
     */
    inner class OnErrorCommand(val e: Throwable) : ViewCommand<RestaurantActivityMvpView>("onError", SkipStrategy::class.java) {
        override fun apply(mvpView: RestaurantActivityMvpView) {
            mvpView.onError(e)
        }
    }

    /**
     * blockUi and unblockUi both append, so replay keeps their order and the view ends in the last
     * state set.
     */
    inner class BlockUiCommand : ViewCommand<RestaurantActivityMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantActivityMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<RestaurantActivityMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantActivityMvpView) {
            mvpView.unblockUi()
        }
    }

    override fun onRestaurantLoaded(restaurant: Restaurant) {
        val command = OnRestaurantLoadedCommand(restaurant)
        // beforeApply runs first so the strategy can queue the command even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no attached view the call stops here: a queued command reaches the next view that
        // attaches, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onRestaurantLoaded(restaurant)
        }

        // afterApply runs only after all attached views have been called.
        mViewCommands.afterApply(command)
    }

    override fun onError(e: Throwable) {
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
}
