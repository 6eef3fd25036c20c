package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.ItemSearchQuery
import com.telvavik.deliveryguru.ui.base.BlockingView

/**
 * Search screen contract. BlockingView adds blockUi and unblockUi.
 */
interface ItemSearchMvpView : MvpView, BlockingView {
    fun hideTagsButton()

    fun showTagsButton()

    // LOAD SEARCH QUERIES
    fun onQueriesLoaded(queries: List<ItemSearchQuery>)

    // DO SEARCH
    fun renderEmptyResult()

    /**
     * The query text is passed along with the results so the view can tie what it renders to the
     * search that produced it.
     */
    fun onItemsFound(items: List<MenuItem>, query: String)

    // RENDER COUNT TAGS
    fun renderCountTags(count: Int)

    // CLEAR SEARCH BAR
    fun clearSearchBar()

    // OPEN DETAIL
    fun openDetail(menuItem: MenuItem)

    // ON QUERY ADDED
    fun onQueryAdded(menuItem: MenuItem?, query: ItemSearchQuery)

    // ON QUERIES CLEAR
    fun onQueriesClear()

    // LOAD MENU
    fun onMenuLoaded()

    // LOAD RECOMMENDATIONS
    fun onRecommendationsLoaded(recommendations: List<MenuItem>)

    // SHOW TAGS VIEW
    fun showTagsView()
}
