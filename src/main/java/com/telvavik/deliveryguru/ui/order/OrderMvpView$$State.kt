/*
 * Records each OrderMvpView call as a command in mViewCommands and forwards it to every attached
 * view, so a view that attaches later gets the calls replayed. Each method wraps its arguments in
 * the matching inner command and hands it to beforeApply. It then calls the same method on each
 * view in mViews and finishes with afterApply. All six commands use AddToEndStrategy, so every
 * call is appended to the queue rather than replacing an earlier call of the same kind.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region

class `OrderMvpView$$State` : MvpViewState<OrderMvpView>(), OrderMvpView {

    override fun onDataLoaded(order: Order, region: Region) {
        var command = OnDataLoadedCommand(order, region)
        mViewCommands.beforeApply(command)
        // With no view attached, beforeApply has already queued the command, so returning here
        // keeps it for replay on attach and skips afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onDataLoaded(order, region)
        }
        mViewCommands.afterApply(command)
    }

    override fun onItemsDeletedChecked(allItemsDeleted: Boolean) {
        var command = OnItemsDeletedCheckedCommand(allItemsDeleted)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onItemsDeletedChecked(allItemsDeleted)
        }
        mViewCommands.afterApply(command)
    }

    override fun onOrderDeleted() {
        var command = OnOrderDeletedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onOrderDeleted()
        }
        mViewCommands.afterApply(command)
    }

    override fun onOrderDeletionError(e: Throwable) {
        var command = OnOrderDeletionErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onOrderDeletionError(e)
        }
        mViewCommands.afterApply(command)
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.blockUi()
        }
        mViewCommands.afterApply(command)
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.unblockUi()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the order and region so apply can repeat the call on a view that attaches after it was
     * made.
     */
    inner class OnDataLoadedCommand(@JvmField val order: Order, @JvmField val region: Region) :
            ViewCommand<OrderMvpView>("onDataLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onDataLoaded(order, region)
        }
    }

    /**
     * Replays the checked flag unchanged; repeated checks each stay queued, and a new view
     * receives them in order, ending with the latest.
     */
    inner class OnItemsDeletedCheckedCommand(@JvmField val allItemsDeleted: Boolean) :
            ViewCommand<OrderMvpView>("onItemsDeletedChecked", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onItemsDeletedChecked(allItemsDeleted)
        }
    }

    inner class OnOrderDeletedCommand :
            ViewCommand<OrderMvpView>("onOrderDeleted", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onOrderDeleted()
        }
    }

    /**
     * Stores the Throwable itself, so a replayed error hands the view the same exception object.
     */
    inner class OnOrderDeletionErrorCommand(@JvmField val e: Throwable) :
            ViewCommand<OrderMvpView>("onOrderDeletionError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onOrderDeletionError(e)
        }
    }

    /**
     * Block and unblock commands both stay queued, so a newly attached view receives them in call
     * order and ends in whichever state was set last.
     */
    inner class BlockUiCommand :
            ViewCommand<OrderMvpView>("blockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand :
            ViewCommand<OrderMvpView>("unblockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.unblockUi()
        }
    }
}
