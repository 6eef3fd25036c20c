/*
 * Records each updateButton call as a command and sends it straight to every attached view. The
 * command queue keeps it under AddToEndStrategy so it can be replayed to views that attach later.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

@Suppress("ClassName", "unused")
open class `CartOrderButtonMvpView$$State` : MvpViewState<CartOrderButtonMvpView>(), CartOrderButtonMvpView {
    inner class UpdateButtonCommand(val info: CartOrderButtonInfo) : ViewCommand<CartOrderButtonMvpView>(
        "updateButton",
            AddToEndStrategy::class.java
    ) {
        /**
         * Replays a stored call onto a view that attached after the call was made.
         */
        override fun apply(mvpView: CartOrderButtonMvpView) {
            mvpView.updateButton(info)
        }
    }
    override fun updateButton(info: CartOrderButtonInfo) {
        val command = UpdateButtonCommand(info)
        // The command is queued before the check for views, so a call made with no view attached
        // is still kept.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateButton(info)
            }
            mViewCommands.afterApply(command)
        }
    }
}
