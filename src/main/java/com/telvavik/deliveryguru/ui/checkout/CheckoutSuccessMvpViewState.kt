/*
 * Stands between the presenter and the attached views. Each view method wraps its arguments in a
 * command, records it in mViewCommands, then forwards the call to every attached view. Recording
 * happens before the attachment check, so a call made while no view is attached is still kept and
 * can be replayed later through the command's apply. All three commands use AddToEndStrategy, so
 * they are queued in call order.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region

class `CheckoutSuccessMvpView$$State` : MvpViewState<CheckoutSuccessMvpView>(), CheckoutSuccessMvpView {

    /**
     * Holds the region and order so that replay passes the same objects the presenter sent.
     */
    inner class OnDataLoadedCommand(
 val region: Region,
 val order: Order
) : ViewCommand<CheckoutSuccessMvpView>(
        "onDataLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutSuccessMvpView) {
            mvpView.onDataLoaded(region, order)
        }
    }

    override fun onDataLoaded(region: Region, order: Order) {
        val command = OnDataLoadedCommand(
            region,
            order
        )
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the recorded command stays in place for views that
        // attach later.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.onDataLoaded(region, order)
        }

        mViewCommands.afterApply(command)
    }

    inner class BlockUiCommand : ViewCommand<CheckoutSuccessMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutSuccessMvpView) {
            mvpView.blockUi()
        }
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        // blockUi and unblockUi are both appended, so a replay runs them in their original order
        // and ends in the last state set.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.blockUi()
        }

        mViewCommands.afterApply(command)
    }

    inner class UnblockUiCommand : ViewCommand<CheckoutSuccessMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutSuccessMvpView) {
            mvpView.unblockUi()
        }
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.unblockUi()
        }

        mViewCommands.afterApply(command)
    }
}
