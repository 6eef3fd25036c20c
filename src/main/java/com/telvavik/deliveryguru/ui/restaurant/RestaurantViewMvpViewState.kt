/*
 * Sits between the presenter and the attached RestaurantViewMvpView instances: each method wraps
 * its call in a command, records it in mViewCommands, forwards it to every attached view and
 * confirms it with afterApply. The permission commands use OneExecutionStateStrategy, so each runs
 * once, at once or on the next attach; blockUi and unblockUi use AddToEndStrategy and stay queued
 * for replay.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `RestaurantViewMvpView$$State` : MvpViewState<RestaurantViewMvpView>(),
        RestaurantViewMvpView {

    override fun requestLocationPermission() {
        RequestLocationPermissionCommand().also {
            // beforeApply runs before forwarding so the command is stored even when no view is
            // attached; afterApply only follows when at least one view got the call, leaving an
            // unsent one-shot command pending.
            mViewCommands.beforeApply(it)
            mViews?.let { views ->
                if (!views.isEmpty()) {
                    views.forEach { it.requestLocationPermission() }
                    mViewCommands.afterApply(it)
                }
            }
        }
    }

    inner class RequestLocationPermissionCommand :
            ViewCommand<RestaurantViewMvpView>("requestLocationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestaurantViewMvpView) = mvpView.requestLocationPermission()
    }

    /**
     * Same pattern: an error shown while detached is kept until a view attaches.
     */
    override fun showPermissionError() {
        ShowPermissionErrorCommand().also {
            mViewCommands.beforeApply(it)
            mViews?.let { views ->
                if (!views.isEmpty()) {
                    views.forEach { it.showPermissionError() }
                    mViewCommands.afterApply(it)
                }
            }
        }
    }

    inner class ShowPermissionErrorCommand :
            ViewCommand<RestaurantViewMvpView>("showPermissionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestaurantViewMvpView) = mvpView.showPermissionError()
    }

    override fun blockUi() {
        // Each block is appended and kept, so a newly attached view replays the calls in order;
        // blockUi then unblockUi leaves it unblocked.
        BlockUiCommand().also {
            mViewCommands.beforeApply(it)
            mViews?.let { views ->
                if (!views.isEmpty()) {
                    views.forEach { it.blockUi() }
                    mViewCommands.afterApply(it)
                }
            }
        }
    }

    inner class BlockUiCommand :
            ViewCommand<RestaurantViewMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantViewMvpView) = mvpView.blockUi()
    }

    override fun unblockUi() {
        // Queued after any earlier blockUi, so a replay ends in the latest blocking state.
        UnblockUiCommand().also {
            mViewCommands.beforeApply(it)
            mViews?.let { views ->
                if (!views.isEmpty()) {
                    views.forEach { it.unblockUi() }
                    mViewCommands.afterApply(it)
                }
            }
        }
    }

    inner class UnblockUiCommand :
            ViewCommand<RestaurantViewMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantViewMvpView) = mvpView.unblockUi()
    }
}
