/*
 * Acts as the fragment view for its presenter: each call becomes a command that mViewCommands
 * records before the call is forwarded to every attached view. Both commands use AddToEndStrategy,
 * so they are appended in call order.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.database.MenuItem

class `ItemDetailFragmentMvpView$$State` : MvpViewState<ItemDetailFragmentMvpView>(), ItemDetailFragmentMvpView {

    inner class ShowLoadingCommand : ViewCommand<ItemDetailFragmentMvpView>("showLoading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ItemDetailFragmentMvpView) {
            mvpView.showLoading()
        }
    }

    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        // Recorded before the view check, so the command is kept even while no view is attached.
        mViewCommands.beforeApply(showLoadingCommand)

        // With no attached views the method returns early and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(showLoadingCommand)
    }

    /**
     * Keeps the item so apply can hand it to any view later.
     */
    inner class OnItemLoadedCommand(val menuItem: MenuItem)
        : ViewCommand<ItemDetailFragmentMvpView>("onItemLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ItemDetailFragmentMvpView) {
            mvpView.onItemLoaded(menuItem)
        }
    }

    override fun onItemLoaded(menuItem: MenuItem) {
        val onItemLoadedCommand = OnItemLoadedCommand(menuItem)
        mViewCommands.beforeApply(onItemLoadedCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onItemLoaded(menuItem)
        }

        mViewCommands.afterApply(onItemLoadedCommand)
    }
}
