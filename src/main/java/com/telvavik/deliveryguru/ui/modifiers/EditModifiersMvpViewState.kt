/*
 * Records each call to EditModifiersMvpView as a ViewCommand in mViewCommands before forwarding it
 * to every attached view. A call is marked applied only when at least one view is attached.
 * Commands use AddToEndStrategy, so they stay queued and are replayed through apply on views that
 * attach later. onDataLoaded, blockUi and unblockUi all follow the same pattern.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.database.MenuItem

class `EditModifiersMvpView$$State`: MvpViewState<EditModifiersMvpView>(), EditModifiersMvpView {

    /**
     * The menu item is held in the command so a later view receives the same data on replay.
     */
    inner class OnDataLoadedCommand(val item: MenuItem): ViewCommand<EditModifiersMvpView>("onDataLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.onDataLoaded(item)
        }
    }
    override fun onDataLoaded(item: MenuItem) {
        val command = OnDataLoadedCommand(item)
        // Registration happens before the attached-view check, so a command issued with no views
        // is still kept for replay.
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataLoaded(item)
            }
            // afterApply is reached only after at least one view has handled the call.
            mViewCommands.afterApply(command)
        }
    }

    inner class BlockUiCommand: ViewCommand<EditModifiersMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.blockUi()
        }
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.blockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class UnblockUiCommand: ViewCommand<EditModifiersMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.unblockUi()
        }
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.unblockUi()
            }
            mViewCommands.afterApply(command)
        }
    }
}
