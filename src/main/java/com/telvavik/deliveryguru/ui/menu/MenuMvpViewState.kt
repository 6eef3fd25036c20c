/*
 * Implements MenuMvpView as a Moxy view state. Each call wraps itself in a ViewCommand, records it
 * with mViewCommands.beforeApply, forwards it to every attached view, then calls afterApply. With
 * no view attached, the method returns after beforeApply, so the command stays recorded and its
 * apply method can replay it on a view attached later. Every command uses AddToEndStrategy, so
 * recorded calls keep the order they were made in.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `MenuMvpView$$State` : MvpViewState<MenuMvpView>(), MenuMvpView {
    override fun onCartChanged() {
        val command = OnCartChangedCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply; the command is still recorded for a later view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onCartChanged()
        }

        mViewCommands.afterApply(command)
    }

    override fun onMenuGroupSelected(menuId: Long) {
        // The id is stored in the command so that a replay passes the same menuId.
        val command = OnMenuGroupSelectedCommand(menuId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onMenuGroupSelected(menuId)
        }

        mViewCommands.afterApply(command)
    }

    override fun onSearchClickedInMenuGroups() {
        val command = OnSearchClickedInMenuGroupsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onSearchClickedInMenuGroups()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * blockUi and unblockUi come from BaseActivityMvpView and follow the same record-then-forward
     * pattern.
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
     * apply replays the call on a view; the string is the command's tag.
     */
    inner class OnCartChangedCommand : ViewCommand<MenuMvpView>("onCartChanged", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.onCartChanged()
        }
    }

    inner class OnMenuGroupSelectedCommand(@JvmField val menuId: Long) : ViewCommand<MenuMvpView>("onMenuGroupSelected", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.onMenuGroupSelected(menuId)
        }
    }

    inner class OnSearchClickedInMenuGroupsCommand : ViewCommand<MenuMvpView>("onSearchClickedInMenuGroups", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.onSearchClickedInMenuGroups()
        }
    }

    inner class BlockUiCommand : ViewCommand<MenuMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<MenuMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.unblockUi()
        }
    }
}
