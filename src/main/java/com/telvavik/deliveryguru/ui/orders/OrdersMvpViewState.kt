/*
 * Records each view call as a command and forwards it to every attached view, so the presenter can
 * call the view state while no screen is attached. Each method builds a command and passes it to
 * mViewCommands.beforeApply. It returns early when there is no view; otherwise it calls the same
 * method on each view and then afterApply. Every command uses AddToEndStrategy, so it is appended
 * to the queue that is replayed to a view when it attaches.
 */
package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Order

class `OrdersMvpView$$State` : MvpViewState<OrdersMvpView>(), OrdersMvpView {

    override fun showLoading() {
        val currentViewCommands = ShowLoadingCommand()

        mViewCommands.beforeApply(currentViewCommands)

        // The test is true both when mViews is null and when it is empty. In either case the
        // command stays queued for replay and afterApply is skipped.
        if (mViews?.isEmpty() != false) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        // afterApply runs only after delivery to at least one view.
        mViewCommands.afterApply(currentViewCommands)
    }

    override fun onOrdersLoaded(response: ApiResponse<List<Order>>) {
        val currentViewCommands = OnOrdersLoadedCommand(response)

        mViewCommands.beforeApply(currentViewCommands)

        if (mViews?.isEmpty() != false) {
            return
        }

        for (view in mViews) {
            view.onOrdersLoaded(response)
        }

        mViewCommands.afterApply(currentViewCommands)
    }

    override fun onOrdersLoadingError(e: Throwable) {
        val currentViewCommands = OnOrdersLoadingErrorCommand(e)

        mViewCommands.beforeApply(currentViewCommands)

        if (mViews?.isEmpty() != false) {
            return
        }

        for (view in mViews) {
            view.onOrdersLoadingError(e)
        }

        mViewCommands.afterApply(currentViewCommands)
    }

    override fun onOrderDeletionError(throwable: Throwable) {
        val currentViewCommands = OnOrderDeletionErrorCommand(throwable)

        mViewCommands.beforeApply(currentViewCommands)

        if (mViews?.isEmpty() != false) {
            return
        }

        for (view in mViews) {
            view.onOrderDeletionError(throwable)
        }

        mViewCommands.afterApply(currentViewCommands)
    }


    /**
     * blockUi and unblockUi come from BaseActivityMvpView and follow the same record-then-deliver
     * pattern as the order calls.
     */
    override fun blockUi() {
        val currentViewCommands = BlockUiCommand()

        mViewCommands.beforeApply(currentViewCommands)

        if (mViews?.isEmpty() != false) {
            return
        }

        for (view in mViews) {
            view.blockUi()
        }

        mViewCommands.afterApply(currentViewCommands)
    }

    override fun unblockUi() {
        val currentViewCommands = UnblockUiCommand()

        mViewCommands.beforeApply(currentViewCommands)

        if (mViews?.isEmpty() != false) {
            return
        }

        for (view in mViews) {
            view.unblockUi()
        }

        mViewCommands.afterApply(currentViewCommands)
    }

    /**
     * Each command keeps its arguments and the method name. apply re-invokes the matching view
     * method when the queue is replayed to a newly attached view.
     */
    inner class ShowLoadingCommand : ViewCommand<OrdersMvpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.showLoading()
        }
    }

    /**
     * Because of AddToEndStrategy, every loaded response is appended. A view attaching after two
     * loads receives both, in order, not just the last.
     */
    inner class OnOrdersLoadedCommand(
        val response: ApiResponse<List<Order>>
    ) : ViewCommand<OrdersMvpView>("onOrdersLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.onOrdersLoaded(response)
        }
    }

    inner class OnOrdersLoadingErrorCommand(
        val e: Throwable
    ) : ViewCommand<OrdersMvpView>("onOrdersLoadingError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.onOrdersLoadingError(e)
        }
    }

    inner class OnOrderDeletionErrorCommand(
        val throwable: Throwable
    ) : ViewCommand<OrdersMvpView>("onOrderDeletionError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.onOrderDeletionError(throwable)
        }
    }
    /**
     * Block and unblock are both appended. After blockUi then unblockUi, a replay runs them in
     * that order and leaves the screen unblocked.
     */
    inner class BlockUiCommand : ViewCommand<OrdersMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<OrdersMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.unblockUi()
        }
    }
}
