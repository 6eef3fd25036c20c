/*
 * Sits between the tags presenter and any attached TagsMvpView and records each call as a
 * ViewCommand, so that views which attach later can have it replayed. Every method keeps the same
 * order: build the command, record it with beforeApply, forward the call to each attached view,
 * then call afterApply. Each command uses AddToEndStrategy, which appends it to the command queue,
 * so a view attaching later gets the calls in their original order, for example renderTags, then
 * renderCount, then selectTag. With no view attached the method returns after beforeApply, leaving
 * the command queued but skipping afterApply.
 */
package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `TagsMvpView$$State` : MvpViewState<TagsMvpView>(), TagsMvpView {
    override fun renderTags(tags: List<TagModel>) {
        val cmd = RenderTagsCommand(tags)
        mViewCommands.beforeApply(cmd)
        // Returning here still leaves the command queued by beforeApply, so the tag list reaches
        // the next view that attaches.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.renderTags(tags)
        }
        mViewCommands.afterApply(cmd)
    }

    /**
     * Keeps the list by reference, so isCheck changes later made to these TagModel objects show up
     * when the command is replayed.
     */
    inner class RenderTagsCommand(val tags: List<TagModel>) : ViewCommand<TagsMvpView>("renderTags", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.renderTags(tags)
        }
    }

    override fun enableAllTag() {
        val cmd = EnableAllTagCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.enableAllTag()
        }
        mViewCommands.afterApply(cmd)
    }

    /**
     * Carries no arguments; each call queues another instance.
     */
    inner class EnableAllTagCommand : ViewCommand<TagsMvpView>("enableAllTag", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.enableAllTag()
        }
    }

    override fun onAcceptedTags(ids: List<Long>) {
        val cmd = OnAcceptedTagsCommand(ids)
        mViewCommands.beforeApply(cmd)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.onAcceptedTags(ids)
        }
        mViewCommands.afterApply(cmd)
    }

    inner class OnAcceptedTagsCommand(val ids: List<Long>) : ViewCommand<TagsMvpView>("onAcceptedTags", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.onAcceptedTags(ids)
        }

    }

    override fun renderCount(count: Int) {
        val cmd = RenderCountCommand(count)
        mViewCommands.beforeApply(cmd)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.renderCount(count)
        }
        mViewCommands.afterApply(cmd)
    }

    /**
     * Each renderCount call adds a new command instead of replacing the previous one, so a replay
     * passes through every past count before the latest.
     */
    inner class RenderCountCommand(val count: Int) : ViewCommand<TagsMvpView>("renderCount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.renderCount(count)
        }
    }

    override fun disableTag(id: Long) {
        val cmd = DisableTagCommand(id)
        mViewCommands.beforeApply(cmd)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.disableTag(id)
        }
        mViewCommands.afterApply(cmd)
    }

    inner class DisableTagCommand(val id: Long) : ViewCommand<TagsMvpView>("disableTag", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.disableTag(id)
        }
    }

    override fun selectTag(id: Long) {
        val cmd = SelectTagCommand(id)
        mViewCommands.beforeApply(cmd)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.selectTag(id)
        }
        mViewCommands.afterApply(cmd)
    }

    inner class SelectTagCommand(val id: Long) : ViewCommand<TagsMvpView>("selectTag", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.selectTag(id)
        }
    }

    /**
     * Both blockUi and unblockUi commands stay queued, so a view attaching later replays them in
     * the order they happened and ends in the last state.
     */
    override fun blockUi() {
        val cmd = BlockUiCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.blockUi()
        }
        mViewCommands.afterApply(cmd)
    }

    inner class BlockUiCommand : ViewCommand<TagsMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.blockUi()
        }
    }

    override fun unblockUi() {
        val cmd = UnblockUiCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view ->
            view.unblockUi()
        }
        mViewCommands.afterApply(cmd)
    }

    inner class UnblockUiCommand : ViewCommand<TagsMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TagsMvpView) {
            mvpView.unblockUi()
        }
    }
}
