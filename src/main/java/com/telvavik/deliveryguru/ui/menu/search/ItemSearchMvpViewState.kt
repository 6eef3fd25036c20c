/*
 * Records each call made on ItemSearchMvpView as a ViewCommand and forwards it to every view that
 * is currently attached, so that a view attaching later can be brought up to date from the
 * recorded commands. Every method follows the same order: build the command, pass it to
 * mViewCommands.beforeApply, return early if no view is attached, call the same method on each
 * view, then call afterApply. All commands use AddToEndStrategy, which keeps them for replay,
 * except OpenDetailCommand, which uses SkipStrategy. Each inner command class stores the call's
 * arguments and repeats that call in apply.
 */
package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.ItemSearchQuery

/**
 * Implements ItemSearchMvpView itself, so a presenter can treat this object as its view; mViews
 * and mViewCommands are inherited from MvpViewState.
 */
class `ItemSearchMvpView$$State` : MvpViewState<ItemSearchMvpView>(), ItemSearchMvpView {
    override fun showTagsButton() {
        val command = ShowTagsButtonCommand()
        // beforeApply runs before the attached views are checked, so under AddToEndStrategy the
        // command is queued even when nothing is attached, and the early return below leaves it
        // there for the next attach.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTagsButton()
        }
        // Reached only when at least one view received the call, since the early return above
        // skips afterApply.
        mViewCommands.afterApply(command)
    }

    override fun hideTagsButton() {
        val command = HideTagsButtonCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideTagsButton()
        }
        mViewCommands.afterApply(command)
    }
    
    /**
     * AddToEndStrategy appends each call instead of replacing earlier ones. So showTagsButton
     * followed by hideTagsButton leaves both queued, and a newly attached view replays them in
     * that order, ending on hideTagsButton.
     */
    inner class ShowTagsButtonCommand : ViewCommand<ItemSearchMvpView>("showTagsButton", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.showTagsButton()
        }
    }
    
    inner class HideTagsButtonCommand : ViewCommand<ItemSearchMvpView>("hideTagsButton", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.hideTagsButton()
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * LOAD SEARCH QUERIES
     * -----------------------------------------------------------------------------------------
     */

    override fun onQueriesLoaded(queries: List<ItemSearchQuery>) {

        // The command keeps the same list reference it was given; no copy is made here, so any
        // change to that list before replay is what the replayed view sees.
        val command = OnQueriesLoadedCommand(queries)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onQueriesLoaded(queries)
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class OnQueriesLoadedCommand(val queries:List<ItemSearchQuery>) : ViewCommand<ItemSearchMvpView>("onQueriesLoaded", AddToEndStrategy::class.java) {
        /**
         * Runs on replay with the list captured by onQueriesLoaded. Each load adds its own
         * command, so a new view receives every loaded list in turn.
         */
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.onQueriesLoaded(queries)
        }
    }
    /*
     * -----------------------------------------------------------------------------------------
     * DO SEARCH
     * -----------------------------------------------------------------------------------------
     */

    override fun renderEmptyResult() {
        // An empty result and any later onItemsFound are separate queued commands, so a newly
        // attached view receives them in the order they were first called.
        val command = RenderEmptyResultCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.renderEmptyResult()
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class RenderEmptyResultCommand : ViewCommand<ItemSearchMvpView>("renderEmptyResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.renderEmptyResult()
        }
    }

    override fun onItemsFound(items: List<MenuItem>, query: String) {
        // Both the items and the query text go into one command, so replay hands each view the
        // exact pair from this call; three searches replay as three onItemsFound calls.
        val command = OnItemsFoundCommand(items, query)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onItemsFound(items, query)
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class OnItemsFoundCommand(val items:List<MenuItem>, val query:String) : ViewCommand<ItemSearchMvpView>("onItemsFound", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.onItemsFound(items, query)
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * RENDER COUNT TAGS
     * -----------------------------------------------------------------------------------------
     */

    override fun renderCountTags(count: Int) {
        // The count is stored as an Int in the command, so calls with 3 and then 0 replay as 3 and
        // then 0 to a view attaching later.
        val command = RenderCountTagsCommand(count)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.renderCountTags(count)
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class RenderCountTagsCommand(val count:Int) : ViewCommand<ItemSearchMvpView>("renderCountTags", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.renderCountTags(count)
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * CLEAR SEARCH BAR
     * -----------------------------------------------------------------------------------------
     */

    override fun clearSearchBar() {
        // Queued like the others, so a view attaching after the bar was cleared replays
        // clearSearchBar after whatever commands came before it.
        val command = ClearSearchBarCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.clearSearchBar()
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class ClearSearchBarCommand : ViewCommand<ItemSearchMvpView>("clearSearchBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.clearSearchBar()
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * OPEN DETAIL
     * -----------------------------------------------------------------------------------------
     */

    override fun openDetail(menuItem: MenuItem) {
        // Under SkipStrategy this is not queued, so a view attaching later will not run
        // openDetail for this item on replay.
        val command = OpenDetailCommand(menuItem)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // Only views attached at this moment receive openDetail for this menuItem.
            view.openDetail(menuItem)
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class OpenDetailCommand(val menuItem: MenuItem) : ViewCommand<ItemSearchMvpView>("openDetail", SkipStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.openDetail(menuItem)
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * ON QUERY ADDED
     * -----------------------------------------------------------------------------------------
     */

    override fun onQueryAdded(menuItem: MenuItem?, query: ItemSearchQuery) {
        // menuItem may be null; the command carries it unchanged, so replay passes the same null
        // to the view.
        val command = OnQueryAddedCommand(menuItem, query)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onQueryAdded(menuItem, query)
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class OnQueryAddedCommand(val menuItem: MenuItem?, val query: ItemSearchQuery) : ViewCommand<ItemSearchMvpView>("onQueryAdded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.onQueryAdded(menuItem, query)
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * ON QUERIES CLEAR
     * -----------------------------------------------------------------------------------------
     */

    override fun onQueriesClear() {
        // Clearing adds a command and does not remove the earlier OnQueriesLoadedCommand or
        // OnQueryAddedCommand entries, so replay runs those loads and additions first and then
        // this clear.
        val command = OnQueriesClearCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onQueriesClear()
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class OnQueriesClearCommand : ViewCommand<ItemSearchMvpView>("onQueriesClear", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.onQueriesClear()
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * LOAD MENU
     * -----------------------------------------------------------------------------------------
     */

    override fun onMenuLoaded() {
        // The command carries no data, so replay simply repeats the call once for each time
        // onMenuLoaded was called.
        val command = OnMenuLoadedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onMenuLoaded()
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class OnMenuLoadedCommand : ViewCommand<ItemSearchMvpView>("onMenuLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.onMenuLoaded()
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * LOAD RECOMMENDATIONS
     * -----------------------------------------------------------------------------------------
     */

    override fun onRecommendationsLoaded(recommendations: List<MenuItem>) {
        // The recommendations list is captured by reference, the same way as the queries list in
        // OnQueriesLoadedCommand.
        val command = OnRecommendationsLoadedCommand(recommendations)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onRecommendationsLoaded(recommendations)
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class OnRecommendationsLoadedCommand(val recommendations:List<MenuItem>) : ViewCommand<ItemSearchMvpView>("onRecommendationsLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.onRecommendationsLoaded(recommendations)
        }
    }

    /*
     * -----------------------------------------------------------------------------------------
     * SHOW TAGS VIEW
     * -----------------------------------------------------------------------------------------
     */

    override fun showTagsView() {
        // ItemSearchMvpView declares no matching hide call for this view, so once this command is
        // queued every newly attached view replays showTagsView.
        val command = ShowTagsViewCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTagsView()
        }
        mViewCommands.afterApply(command)
    }

    // Commands
    inner class ShowTagsViewCommand : ViewCommand<ItemSearchMvpView>("showTagsView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.showTagsView()
        }
    }
    /**
     * blockUi and unblockUi come from BlockingView and are queued in call order. A view attaching
     * between the two calls replays blockUi without a following unblockUi until unblockUi is
     * called.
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

    inner class BlockUiCommand : ViewCommand<ItemSearchMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.blockUi()
        }
    }

    /**
     * After a blockUi, this call adds its own command instead of removing that blockUi, so a view
     * attaching later runs blockUi and then unblockUi in sequence.
     */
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
     * Every completed block/unblock pair stays queued, so replay repeats all of them in order.
     */
    inner class UnblockUiCommand : ViewCommand<ItemSearchMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.unblockUi()
        }
    }
}
