/*
 * Implements ItemDetailMvpView as a view state: each call becomes a command that mViewCommands
 * records, and the call is then forwarded to every attached view. Every command uses
 * AddToEndStrategy, including blockUi and unblockUi from BaseActivityMvpView, so commands are
 * appended in call order.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.ui.menu.UiMenuItem

class `ItemDetailMvpView$$State` : MvpViewState<ItemDetailMvpView>(), ItemDetailMvpView {

    /**
     * Keeps the id and list as sent, already filtered in single item mode, so apply repeats the
     * same call.
     */
    inner class OnItemsLoadedCommand(val itemId: Long, val items: List<UiMenuItem>)
        : ViewCommand<ItemDetailMvpView>("onItemsLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ItemDetailMvpView) {
            mvpView.onItemsLoaded(itemId, items)
        }
    }

    override fun onItemsLoaded(itemId: Long, items: List<UiMenuItem>) {
        val onItemsLoaded = OnItemsLoadedCommand(itemId, items)
        // Recorded before the view check, so the call is kept with no view attached; afterApply
        // runs only after at least one view received it.
        mViewCommands.beforeApply(onItemsLoaded)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onItemsLoaded(itemId, items)
        }

        mViewCommands.afterApply(onItemsLoaded)
    }

    /**
     * BaseActivityMvpView
     */

    inner class BlockUiCommand
        : ViewCommand<ItemDetailMvpView>("blockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ItemDetailMvpView) {
            mvpView.blockUi()
        }
    }

    override fun blockUi() {
        val blockUiCommand = BlockUiCommand()
        mViewCommands.beforeApply(blockUiCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.blockUi()
        }

        mViewCommands.afterApply(blockUiCommand)
    }

    inner class UnblockUiCommand
        : ViewCommand<ItemDetailMvpView>("unblockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ItemDetailMvpView) {
            mvpView.unblockUi()
        }
    }

    /**
     * An unblock does not remove an earlier block command here; both are appended, in the order
     * they were called.
     */
    override fun unblockUi() {
        val unblockUiCommand = UnblockUiCommand()
        mViewCommands.beforeApply(unblockUiCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.unblockUi()
        }

        mViewCommands.afterApply(unblockUiCommand)
    }
}
