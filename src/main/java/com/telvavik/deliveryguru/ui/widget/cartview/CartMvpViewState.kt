/*
 * Records each update call as a command in the view-command queue and forwards it to every
 * attached cart view. With AddToEndStrategy the command stays queued, so views attached later
 * receive it when the queue is replayed.
 */
package com.telvavik.deliveryguru.ui.widget.cartview

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.cartmanager.CalculatorResult

open class `CartMvpView$$State` : MvpViewState<CartMvpView>(), CartMvpView {

    override fun update(calculatorResult: CalculatorResult) {
        val command = UpdateCommand(calculatorResult)
        mViewCommands.beforeApply(command)
        // With no views attached, afterApply is skipped and only beforeApply has recorded the
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.update(calculatorResult)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateCommand(val calculatorResult: CalculatorResult) : ViewCommand<CartMvpView>("update", AddToEndStrategy::class.java) {

        override fun apply(mvpView: CartMvpView) {
            mvpView.update(calculatorResult)
        }
    }

}
