/*
 * Sits between the splash presenter and its views. Each SplashMvpView call is wrapped in a command
 * object, handed to the command queue, and then run on every attached view. beforeApply comes
 * before the check for attached views, so a call made while no view is attached is still queued.
 * Moxy replays that queue when a view attaches, so a recreated screen still receives an openMap,
 * openMenu or error it missed.
 */
package com.telvavik.deliveryguru.ui.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * Records the splash commands and replays them to a view attached later.
 */
class `SplashMvpView$$State` : MvpViewState<SplashMvpView>(), SplashMvpView {

    override fun openMap() {
        val command = OpenMapCommand()
        mViewCommands.beforeApply(command)
        // With no views the method returns before afterApply, so the strategy's post-apply step
        // runs only for calls that reached a view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openMap()
        }
        mViewCommands.afterApply(command)
    }

    override fun openMenu() {
        val command = OpenMenuCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun onError(e: Throwable) {
        val command = OnErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onError(e)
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

    /**
     * AddToEndStrategy appends each call and keeps the earlier ones, so a view attaching later
     * receives every recorded call in order, e.g. blockUi, then unblockUi, then openMap.
     */
    inner class OpenMapCommand : ViewCommand<SplashMvpView>("openMap", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.openMap()
        }
    }

    inner class OpenMenuCommand : ViewCommand<SplashMvpView>("openMenu", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.openMenu()
        }
    }

    /**
     * Keeps the throwable so a replay hands the same instance to the new view.
     */
    inner class OnErrorCommand(val e: Throwable) : ViewCommand<SplashMvpView>("onError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.onError(e)
        }
    }

    inner class BlockUiCommand : ViewCommand<SplashMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<SplashMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.unblockUi()
        }
    }
}
