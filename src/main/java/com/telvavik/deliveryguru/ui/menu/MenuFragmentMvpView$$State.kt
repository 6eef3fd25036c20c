/*
 * Implements MenuFragmentMvpView as the view state that sits between the presenter and its views.
 * Each call wraps its arguments in a command, hands it to mViewCommands, then forwards the call to
 * every attached view. The command is queued even with no view attached, so a view that attaches
 * later can receive it through the command's apply. All five commands use AddToEndSingle, so each
 * kind keeps only its latest call.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.Region

class `MenuFragmentMvpView$$State` : MvpViewState<MenuFragmentMvpView>(), MenuFragmentMvpView {

    override fun onBannersLoaded(response: ApiResponse<List<Banner>>) {
        val command = OnBannersLoadedCommand(response)
        mViewCommands.beforeApply(command)
        // The early return comes after beforeApply, so the command is already kept for later
        // views, but afterApply is skipped when no view received the call.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onBannersLoaded(response)
        }
        mViewCommands.afterApply(command)
    }

    override fun onMenuLoaded(items: List<UiMenuItem>) {
        val command = OnMenuLoadedCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onMenuLoaded(items)
        }
        mViewCommands.afterApply(command)
    }

    override fun reloadBanners() {
        val command = ReloadBannersCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.reloadBanners()
        }
        mViewCommands.afterApply(command)
    }

    override fun onMenuGroupSelected(menuId: Long) {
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

    override fun onCurrentRegionLoaded(region: Region) {
        val command = OnCurrentRegionLoadedCommand(region)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onCurrentRegionLoaded(region)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag names the method; under AddToEndSingle, a newer command of this kind replaces the
     * older one, so only the latest banner response is replayed.
     */
    inner class OnBannersLoadedCommand internal constructor(val response: ApiResponse<List<Banner>>) :
        ViewCommand<MenuFragmentMvpView>("onBannersLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onBannersLoaded(response)
        }
    }

    inner class OnMenuLoadedCommand internal constructor(val items: List<UiMenuItem>) :
        ViewCommand<MenuFragmentMvpView>("onMenuLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onMenuLoaded(items)
        }
    }

    /**
     * Has no arguments; under AddToEndSingle only the latest call stays in the queue.
     */
    inner class ReloadBannersCommand internal constructor() :
        ViewCommand<MenuFragmentMvpView>("reloadBanners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.reloadBanners()
        }
    }

    /**
     * Replaying this command on reattach re-runs the scroll; if the fragment's layout manager is
     * still null at that point, the scroll does nothing.
     */
    inner class OnMenuGroupSelectedCommand internal constructor(val menuId: Long) :
        ViewCommand<MenuFragmentMvpView>("onMenuGroupSelected", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onMenuGroupSelected(menuId)
        }
    }

    inner class OnCurrentRegionLoadedCommand internal constructor(val region: Region) :
        ViewCommand<MenuFragmentMvpView>("onCurrentRegionLoaded", AddToEndSingleStrategy::class.java) {
        /**
         * Replay refills the shipping block with the last region, even before the fragment's own
         * onResume request returns.
         */
        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onCurrentRegionLoaded(region)
        }
    }
}
