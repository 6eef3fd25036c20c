/*
 * Runs the menu item search screen. It loads tags, saved queries, the menu, recommendations and
 * search results from the repositories on the io scheduler, and passes each result to viewState on
 * the main thread. Text changes and tag choices both end in searchItem, which sends the query
 * together with the tagIds field. Recommendations are cached in a field after the first load.
 * Their subscription is held apart so that a search or a detach can cancel it, while every other
 * subscription is handed to unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.text.TextUtils
import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.SearchQueryRepository
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class ItemSearchPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val tagsRepository: TagsRepository,
    private val menuRepository: MenuRepository,
    private val searchQueryRepository: SearchQueryRepository
) : BaseMoxyPresenter<ItemSearchMvpView>() {


    //region ___Variables___________________________

    private var recommendationsDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the first recommendations result. It is only assigned on load and never reset, so once
     * it is non-null loadRecommendations serves it without a new request.
     */
    private var recommendations: List<MenuItem>? = null
    /**
     * Tag filter sent with every search. It is empty when no tags are chosen, which makes short
     * text queries show the empty state instead of searching.
     */
    private var tagIds: List<Long> = emptyList()

    //endregion

    //region ___Attach/Detach view__________________

    override fun attachView(view: ItemSearchMvpView) {
        super.attachView(view)

        // Shows the tags button only when at least one tag exists.
        val disposableTagsAll = tagsRepository.getTags()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { tags ->
                    if (tags.isNotEmpty()) {
                        viewState.showTagsButton()
                    } else {
                        viewState.hideTagsButton()
                    }
                },
                RxUtils.defaultError()
            )
        disposableTagsAll.unsubscribeOnDetach()
    }


    override fun detachView(view: ItemSearchMvpView) {
        super.detachView(view)
        // Disposed here by hand because recommendationsDisposable is never handed to
        // unsubscribeOnDetach.
        recommendationsDisposable.dispose()
    }

    //endregion

    //region ___Actions and messages from view______

    fun loadQueries() {
        val disposable = searchQueryRepository.getSearchQueries()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { itemSearchQueries -> viewState.onQueriesLoaded(itemSearchQueries) },
                RxUtils.defaultError()
            )
        disposable.unsubscribeOnDetach()
    }

    fun searchTextQueryChanged(textQuery: String) {
        // Queries of 0 or 1 characters are not searched as text. For example, "a" with tags [3]
        // runs searchItem(""), and "a" with no tags shows the empty state.
        if (textQuery.length <= 1) {
            //Check chosen tags
            if (tagIds.isNotEmpty()) {
                //Show all results for tags
                searchItem("")
            } else {
                //Show empty layout state
                viewState.renderEmptyResult()
            }
        } else if (textQuery.matches(".*\\w.*".toRegex())) {
            // Reached only for 2 or more characters with at least one word character. "--" or "  "
            // does nothing, so the earlier results stay shown.
            searchItem(textQuery)
        }
    }

    private fun searchItem(query: String) {
        // Cancels a pending recommendations load so its result cannot arrive after the search
        // results.
        recommendationsDisposable.dispose()
        // Both the success and the error callbacks unblock the UI.
        viewState.blockUi()

        val disposable = menuRepository.searchItems(query, tagIds)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { items ->
                    viewState.onItemsFound(items, "")
                    viewState.unblockUi()
                },
                { e ->
                    Timber.e(e)
                    // Errors are only logged, and the view keeps whatever it showed before.
                    viewState.unblockUi()
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun tagsAccepted() {
        // Re-reads the selected tag ids from tagsRepository instead of taking them as a parameter.
        updateSelectedTags()
    }

    // ___Methods__________________________________

    private fun receivedChosenTags(selectedTags: List<Long>) {
        this.tagIds = selectedTags
    }

//endregion

    //region ___Actions and messages from view______

    fun addQuery(menuItem: MenuItem?, query: String) {
        // An empty query means an item was picked directly, so its detail opens without saving a
        // query. An empty query with a null item does nothing.
        if (TextUtils.isEmpty(query)) {
            if (menuItem != null) {
                viewState.openDetail(menuItem)
            }
        } else {
            // A non-empty query is stored first, then the view gets the item, which may be null,
            // together with the stored query.
            val disposable = searchQueryRepository.addSearchQuery(query)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                    { itemSearchQuery -> viewState.onQueryAdded(menuItem, itemSearchQuery) },
                    RxUtils.defaultError()
                )
            disposable.unsubscribeOnDetach()
        }
    }

    fun clearQueries() {
        val disposable = searchQueryRepository.deleteSearchQueries()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { viewState.onQueriesClear() },
                RxUtils.defaultError()
            )
        disposable.unsubscribeOnDetach()
    }

    fun checkIsMenuLoaded() {
        viewState.blockUi()

        // Only completion matters here: the emitted menu value is ignored. The UI is unblocked
        // before onMenuLoaded, and on error onMenuLoaded is not called.
        val disposable = menuRepository.getMenu()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                {
                    viewState.unblockUi()
                    viewState.onMenuLoaded()
                },
                { e ->
                    viewState.unblockUi()
                    Timber.e(e)
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun loadRecommendations() {
        recommendations?.let {
            // The cached list is copied into a new mutable list before it is handed to the view.
            viewState.onRecommendationsLoaded(it.toMutableList())
            return
        }

        // Ends any request still in flight, so only one recommendations subscription exists at a
        // time.
        recommendationsDisposable.dispose()

        recommendationsDisposable = menuRepository.getRecommendations()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                {
                    recommendations = it
                    viewState.onRecommendationsLoaded(it)
                },
                RxUtils.defaultError()
            )
    }

    fun clickTagButton() {
        viewState.showTagsView()
    }

    fun updateSelectedTags() {
        // With tags, the count is shown, the search bar is cleared and a tag-only search runs; for
        // example, [4, 7] gives renderCountTags(2) and then searchItem("").
        val tags = tagsRepository.selectedTagIds
        if (tags.isNotEmpty()) {
            receivedChosenTags(tags)
            viewState.renderCountTags(tags.size)
            viewState.clearSearchBar()
            searchItem("")
        } else {
            // Resets the filter and the count, so later short text queries show the empty state.
            receivedChosenTags(emptyList())
            viewState.renderCountTags(0)
            viewState.renderEmptyResult()
        }
    }

}
