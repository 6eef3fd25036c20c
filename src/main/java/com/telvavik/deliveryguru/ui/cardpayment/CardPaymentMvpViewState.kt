/*
 * Records each call to the card-payment view as a Moxy command and forwards it to every attached
 * view, so a view that attaches later can be brought up to date. Each method builds a command
 * holding its arguments and hands it to mViewCommands before delivery. It then calls the same
 * method on each attached view and reports completion with afterApply. Every command uses
 * AddToEndStrategy, so the queue keeps all commands in the order they were issued and replays them
 * through apply().
 */
package com.telvavik.deliveryguru.ui.cardpayment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse

class `CardPaymentMvpView$$State` : MvpViewState<CardPaymentMvpView>(), CardPaymentMvpView {

    override fun onInfoLoaded(response: CardPaymentInfoResponse) {
        val cmd = OnInfoLoadedCommand(response)
        // Queued first, even when no view is attached, so the call is not lost and replays on the
        // next attach.
        mViewCommands.beforeApply(cmd)

        // With mViews null or empty, both the loop and afterApply are skipped, and the command
        // then exists only in the queue.
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.onInfoLoaded(response)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun onInfoLoadingError(e: Throwable) {
        val cmd = OnInfoLoadingErrorCommand(e)
        mViewCommands.beforeApply(cmd)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.onInfoLoadingError(e)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun onPaymentResultReceived(response: PaymentStatusResponse) {
        val cmd = OnPaymentResultReceivedCommand(response)
        mViewCommands.beforeApply(cmd)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.onPaymentResultReceived(response)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun onOrderCloned(order: Order) {
        val cmd = OnOrderClonedCommand(order)
        mViewCommands.beforeApply(cmd)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.onOrderCloned(order)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun onOrderCloningError(e: Throwable) {
        val cmd = OnOrderCloningErrorCommand(e)
        mViewCommands.beforeApply(cmd)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.onOrderCloningError(e)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    /**
     * blockUi and unblockUi are queued like the other calls, so a re-attached view replays every
     * block and unblock in order and ends in whichever state came last.
     */
    override fun blockUi() {
        val cmd = BlockUiCommand()
        mViewCommands.beforeApply(cmd)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.blockUi()
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun unblockUi() {
        val cmd = UnblockUiCommand()
        mViewCommands.beforeApply(cmd)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.unblockUi()
            }
            mViewCommands.afterApply(cmd)
        }
    }

    /**
     * Holds the loaded info so that a later apply() on a newly attached view passes the same
     * response the first view got.
     */
    inner class OnInfoLoadedCommand(val response: CardPaymentInfoResponse) : ViewCommand<CardPaymentMvpView>("onInfoLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: CardPaymentMvpView) {
            mvpView.onInfoLoaded(response)
        }
    }

    inner class OnInfoLoadingErrorCommand(val e: Throwable) : ViewCommand<CardPaymentMvpView>("onInfoLoadingError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: CardPaymentMvpView) {
            mvpView.onInfoLoadingError(e)
        }
    }

    inner class OnPaymentResultReceivedCommand(val response: PaymentStatusResponse) : ViewCommand<CardPaymentMvpView>("onPaymentResultReceived", AddToEndStrategy::class.java) {

        override fun apply(mvpView:CardPaymentMvpView ) {
            mvpView.onPaymentResultReceived(response)
        }
    }

    inner class OnOrderClonedCommand(val order: Order) : ViewCommand<CardPaymentMvpView>("onOrderCloned", AddToEndStrategy::class.java) {

        override fun apply(mvpView: CardPaymentMvpView) {
            mvpView.onOrderCloned(order)
        }
    }

    /**
     * Keeps the Throwable for replay, so a view attaching after a failed copy is still shown the
     * same error.
     */
    inner class OnOrderCloningErrorCommand(val e: Throwable) : ViewCommand<CardPaymentMvpView>("onOrderCloningError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: CardPaymentMvpView) {
            mvpView.onOrderCloningError(e)
        }
    }

    /**
     * Carries no arguments; the name passed to ViewCommand identifies it in the queue, and each
     * call adds a new entry.
     */
    inner class BlockUiCommand : ViewCommand<CardPaymentMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardPaymentMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<CardPaymentMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardPaymentMvpView) {
            mvpView.unblockUi()
        }
    }
}
