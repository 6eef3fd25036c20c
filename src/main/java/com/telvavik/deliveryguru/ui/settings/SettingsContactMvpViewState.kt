/*
 * Moxy view-state proxy that the presenter talks to instead of the activity. Each method wraps its
 * call in a command and records it with beforeApply. It then forwards the call to every attached
 * view and runs afterApply only when at least one view was attached. All four commands use
 * AddToEndStrategy, so a call made while no view is attached stays queued and can be applied to
 * the view that attaches later.
 */
package com.telvavik.deliveryguru.ui.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `SettingsContactMvpView$$State` : MvpViewState<SettingsContactMvpView>(), SettingsContactMvpView {
    override fun onLogoutSuccess() {
        val onLogoutSuccessCommand =
            OnLogoutSuccessCommand()
        // The command is recorded before the views are checked, so a logout result that arrives
        // while the activity is detached is not lost.
        mViewCommands.beforeApply(onLogoutSuccessCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.onLogoutSuccess()
            }
            // afterApply runs only when the call actually reached a view.
            mViewCommands.afterApply(onLogoutSuccessCommand)
        }
    }

    override fun onError(e: Throwable) {
        val onErrorCommand = OnErrorCommand(e)
        mViewCommands.beforeApply(onErrorCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.onError(e)
            }
            mViewCommands.afterApply(onErrorCommand)
        }
    }

    override fun blockUi() {
        val blockUiCommand = BlockUiCommand()
        mViewCommands.beforeApply(blockUiCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.blockUi()
            }
            mViewCommands.afterApply(blockUiCommand)
        }
    }

    override fun unblockUi() {
        val unblockUiCommand = UnblockUiCommand()
        mViewCommands.beforeApply(unblockUiCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.unblockUi()
            }
            mViewCommands.afterApply(unblockUiCommand)
        }
    }

    inner class OnLogoutSuccessCommand : ViewCommand<SettingsContactMvpView?>(
        "onLogoutSuccess", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsContactMvpView?) {
            // The non-null assertion assumes Moxy applies commands only to a real view.
            mvpView!!.onLogoutSuccess()
        }
    }

    /**
     * The throwable is kept in the command, so a replay delivers the same exception to a newly
     * attached view.
     */
    inner class OnErrorCommand constructor(val e: Throwable) : ViewCommand<SettingsContactMvpView?>(
        "onError", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsContactMvpView?) {
            mvpView!!.onError(e)
        }
    }

    inner class BlockUiCommand : ViewCommand<SettingsContactMvpView?>(
        "blockUi", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsContactMvpView?) {
            mvpView!!.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<SettingsContactMvpView?>(
        "unblockUi", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsContactMvpView?) {
            mvpView!!.unblockUi()
        }
    }
}
