/*
 * Moxy view state for FeedbackMvpView, standing between the presenter and its views. Each call
 * becomes a ViewCommand, which is queued in mViewCommands and then sent to every attached view.
 * Queuing happens before the check for views, so calls made while no view is attached are kept.
 * The AddToEndStrategy queue holds them in call order for later replay.
 */
package com.telvavik.deliveryguru.ui.about

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.entity.FeedbackReason

open class `FeedbackMvpView$$State` : MvpViewState<FeedbackMvpView>(), FeedbackMvpView {

    override fun onReasonsLoaded(reasons: List<FeedbackReason>) {
        val command = OnReasonsLoadedCommand(reasons)
        // beforeApply must run before the empty-views return. Otherwise a call made while no view
        // is attached would be lost instead of kept for replay.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views are called directly rather than through command.apply; afterApply then
        // gives the strategy its post-delivery step.
        for (view in mViews) {
            view.onReasonsLoaded(reasons)
        }
        mViewCommands.afterApply(command)
    }

    override fun onFeedbackSuccess() {
        val command = OnFeedbackSuccessCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onFeedbackSuccess()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * blockUi and unblockUi are both appended to the queue. A replay therefore runs them in their
     * original order and ends in the last state the presenter set.
     */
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

    /**
     * The command keeps the reasons list it was given, so a replay delivers that same list. Being
     * inner, each command also holds a reference to this view state.
     */
    inner class OnReasonsLoadedCommand(val reasons: List<FeedbackReason>)
        : ViewCommand<FeedbackMvpView>("onReasonsLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedbackMvpView) {
            mvpView.onReasonsLoaded(reasons)
        }
    }

    inner class OnFeedbackSuccessCommand
        : ViewCommand<FeedbackMvpView>("onFeedbackSuccess", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedbackMvpView) {
            mvpView.onFeedbackSuccess()
        }
    }

    inner class BlockUiCommand : ViewCommand<FeedbackMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedbackMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<FeedbackMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedbackMvpView) {
            mvpView.unblockUi()
        }
    }
}
