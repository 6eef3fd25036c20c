/*
 * Passes onMenuGroupsLoaded on to every attached view and records the call as an AddToEndStrategy
 * command. Moxy keeps such commands in its command queue and applies them again to views that
 * attach later.
 */
package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `MenuGroupsMvpView$$State` : MvpViewState<MenuGroupsMvpView>(), MenuGroupsMvpView {

    override fun onMenuGroupsLoaded(menuGroups: List<MenuCategory>) {
        val command = OnMenuGroupsLoadedCommand(menuGroups)
        mViewCommands.beforeApply(command)
        // beforeApply has already run at this point, so the command is recorded even when no view
        // is attached; in that case afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onMenuGroupsLoaded(menuGroups)
        }

        mViewCommands.afterApply(command)
    }

    open inner class OnMenuGroupsLoadedCommand internal constructor(
        val menuGroups: List<MenuCategory>
    ) : ViewCommand<MenuGroupsMvpView>(
        "onMenuGroupsLoaded",
        AddToEndStrategy::class.java
    ) {
        /**
         * Applies the stored list unchanged to the given view.
         */
        override fun apply(mvpView: MenuGroupsMvpView) {
            mvpView.onMenuGroupsLoaded(menuGroups)
        }
    }
}
