/*
 * Implements the view contract by wrapping each call in a command, recording it, and then
 * forwarding the call to every attached view. Both commands use the add-to-end strategy, so the
 * recorded history keeps each call in order. A view attached later can then be brought up to date
 * by replaying that history, even if no views were present when the call was made.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.database.MenuItem

class `RecommendedMvpView$$State` : MvpViewState<RecommendedMvpView>(), RecommendedMvpView {
    override fun setData(recommended: List<MenuItem>) {

        val command = SetDataCommand(recommended)
        // Records the command before delivery, so it is kept even when there is currently no view
        // to receive it.
        mViewCommands.beforeApply(command)

        // With a null or empty view set, nothing is forwarded and afterApply is skipped, but the
        // command recorded above stays available for replay.
        mViews?.let { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.setData(recommended)
                }
                mViewCommands.afterApply(command)
            }
        }

    }

    override fun onCartChanged() {

        val command = OnCartChangedCommand()
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.onCartChanged()
                }
                mViewCommands.afterApply(command)
            }
        }

    }

    /**
     * Holds the list so that replaying it later calls setData with the same recommendations.
     */
    inner class SetDataCommand(val recommended: List<MenuItem>) : ViewCommand<RecommendedMvpView>("setData", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecommendedMvpView) {
            mvpView.setData(recommended)
        }
    }

    inner class OnCartChangedCommand : ViewCommand<RecommendedMvpView>("onCartChanged", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecommendedMvpView) {
            mvpView.onCartChanged()
        }
    }
}
