/*
 * Stands between the presenter and any attached auth screens. Each AuthMvpView call is wrapped in
 * a command object, recorded in the command queue, then forwarded to every view currently
 * attached. Every command uses AddToEndStrategy, so the queue keeps each call in order and can
 * replay the full sequence to a view that attaches later, for example after a screen is recreated.
 * The inner command classes only capture arguments and re-invoke the matching view method in
 * apply. The overriding methods below all follow the same record-then-forward steps.
 */
package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse

/**
 * The presenter's viewState is an instance of this class, created by
 * AuthPresenter$$ViewStateProvider.
 */
class `AuthMvpView$$State` : MvpViewState<AuthMvpView>(), AuthMvpView {

    /**
     * Holds the response so that a replay delivers the same object the original call received.
     */
    inner class OnCodeRequestSuccessCommand(val response: AuthRequestResponse) :
        ViewCommand<AuthMvpView>("onCodeRequestSuccess", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.onCodeRequestSuccess(response)
    }

    inner class OnCodeRequestErrorCommand(val e: Throwable) :
        ViewCommand<AuthMvpView>("onCodeRequestError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.onCodeRequestError(e)
    }

    inner class OnPhoneConfirmedCommand :
        ViewCommand<AuthMvpView>("onPhoneConfirmed", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.onPhoneConfirmed()
    }

    inner class OnPhoneConfirmationErrorCommand(val e: Throwable) :
        ViewCommand<AuthMvpView>("onPhoneConfirmationError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.onPhoneConfirmationError(e)
    }

    inner class OnSmsCodeReceivedCommand(val code: String) :
        ViewCommand<AuthMvpView>("onSmsCodeReceived", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.onSmsCodeReceived(code)
    }

    inner class OnDeliveryConditionsUrlLoadedCommand(val url: String) :
        ViewCommand<AuthMvpView>("onDeliveryConditionsUrlLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.onDeliveryConditionsUrlLoaded(url)
    }

    /**
     * Carries no arguments. Replaying the queue repeats blockUi and unblockUi in their original
     * interleaving, so a view attaching late ends in whatever blocked state the last recorded
     * command set.
     */
    inner class BlockUiCommand : ViewCommand<AuthMvpView>("blockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.blockUi()
    }

    inner class UnblockUiCommand : ViewCommand<AuthMvpView>("unblockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthMvpView) = mvpView.unblockUi()
    }

    override fun onCodeRequestSuccess(response: AuthRequestResponse) {
        val command = OnCodeRequestSuccessCommand(response)
        // Recording happens before the attached-view check, so the command is queued even when no
        // view is present and reaches the next view on replay.
        mViewCommands.beforeApply(command)
        // With no views attached the method returns here and afterApply is not reached; the call
        // is left only in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onCodeRequestSuccess(response)
        }
        // For AddToEndStrategy, afterApply leaves the queue unchanged, so the command stays queued
        // after delivery.
        mViewCommands.afterApply(command)
    }

    override fun onCodeRequestError(e: Throwable) {
        val command = OnCodeRequestErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onCodeRequestError(e)
        }
        mViewCommands.afterApply(command)
    }

    override fun onPhoneConfirmed() {
        val command = OnPhoneConfirmedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onPhoneConfirmed()
        }
        mViewCommands.afterApply(command)
    }

    override fun onPhoneConfirmationError(e: Throwable) {
        val command = OnPhoneConfirmationErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onPhoneConfirmationError(e)
        }
        mViewCommands.afterApply(command)
    }

    override fun onSmsCodeReceived(code: String) {
        val command = OnSmsCodeReceivedCommand(code)
        // The SMS code is queued like any other call, so a view attached later also receives every
        // code already delivered, in order.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onSmsCodeReceived(code)
        }
        mViewCommands.afterApply(command)
    }

    override fun onDeliveryConditionsUrlLoaded(url: String) {
        val command = OnDeliveryConditionsUrlLoadedCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onDeliveryConditionsUrlLoaded(url)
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
