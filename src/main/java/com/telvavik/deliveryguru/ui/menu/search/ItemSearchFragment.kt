/*
 * Runs the item search screen, where one RecyclerView shows either the search history (under a
 * header with a clear button) or the result rows, depending on which adapter is set. Each edit of
 * the query field is passed to the presenter, and the ItemSearchMvpView callbacks render the found
 * items, recommendations, history and loading state. A query is recorded through
 * presenter.addQuery when the clear button is pressed, the keyboard closes, a history entry is
 * chosen or a result is clicked. onQueryAdded then opens the detail screen if an item came with
 * the query. The recommendationsShown flag links what the results list shows to the analytics
 * calls.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.FragmentDishSearchBinding
import com.telvavik.deliveryguru.entity.ItemSearchQuery
import com.telvavik.deliveryguru.ui.adapter.HeaderAdapter
import com.telvavik.deliveryguru.ui.base.BaseMoxyFragment
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.tags.TagsActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardUtils
import com.telvavik.deliveryguru.utils.Screen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@AndroidEntryPoint
class ItemSearchFragment : BaseMoxyFragment<FragmentDishSearchBinding>(), ItemSearchMvpView {
    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var dialogsController: DialogsController

    @Inject
    lateinit var presenter: ItemSearchPresenter

    /**
     * Built in initRecyclerView, so the methods that set it as the list adapter only work once the
     * view has been created.
     */
    private lateinit var historyAdapterWithHeader: ConcatAdapter

    /**
     * Created with the fragment, so renderEmptyResult can read queriesCount without depending on
     * initRecyclerView.
     */
    private val historyAdapter =
        ItemSearchHistoryAdapter(HistoryAdapterListener())

    private lateinit var resultsAdapter: ItemSearchResultsAdapter

    /**
     * True while the results adapter holds recommendations instead of matches. It makes
     * logGetSearchResult report 0 and makes onQueryAdded log the RECOMMENDATIONS screen, and
     * onItemsFound resets it.
     */
    private var recommendationsShown = false

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDishSearchBinding {
        return FragmentDishSearchBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Must run before the handlers and presenter calls below, since they use resultsAdapter
        // and historyAdapterWithHeader.
        initRecyclerView()

        // The current text is recorded and logged before it is wiped, because logGetSearchResult
        // reads the field. Clearing the field then switches the list back to history.
        binding.clearButton.setOnClickListener {
            presenter.addQuery(null, binding.queryView.text.toString())
            logGetSearchResult()
            binding.queryView.setText("")
            clearMenuItems()
        }
        initKeyboardBehavior()

        binding.filterButton.setOnClickListener { presenter.clickTagButton() }

        // Text already in the field when the view is created is searched once here, because the
        // watcher is only added further down.
        if (textQuery.isNotEmpty()) {
            presenter.searchTextQueryChanged(textQuery)
        }

        KeyboardUtils.showSoftKeyboard(binding.queryView)

        menuActivity?.setSearchToolbar(true)

        presenter.loadQueries()
        presenter.checkIsMenuLoaded()

        // Every edit, including the setText calls from the clear button and history selection,
        // starts a new search with the whole field text.
        binding.queryView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.searchTextQueryChanged(textQuery)
            }
        })
        presenter.updateSelectedTags()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    @SuppressLint("InflateParams")
    private fun initRecyclerView() {
        // Inflated without a parent, so the layout params are set by hand to make the header span
        // the list width.
        val header = LayoutInflater.from(requireContext()).inflate(R.layout.item_dish_search_header, null)
        header.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        header.findViewById<View>(R.id.clearQueries).setOnClickListener {
            presenter.clearQueries()
        }

        // The header becomes the first row, above the history rows.
        historyAdapterWithHeader = ConcatAdapter(
            HeaderAdapter(header),
            historyAdapter
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        resultsAdapter = ItemSearchResultsAdapter(
            cartManager,
            dialogsController,
            object : ItemSearchResultsAdapter.Listener {
                // This only records the query with its item, and the detail screen is opened later
                // in onQueryAdded.
                override fun onItemClick(menuItem: MenuItem) {
                    presenter.addQuery(menuItem, binding.queryView.text.toString())
                }
            }
        )
    }

    private fun initKeyboardBehavior() {
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { isOpen ->
            if (view == null) return@setEventListener

            binding.keyboardHelper.keyboardHelper.visibility = if (isOpen) View.VISIBLE else View.GONE
            // Closing the keyboard counts as submitting the search, so the count is logged and the
            // typed text is stored as a query.
            if (!isOpen) {
                logGetSearchResult()
                presenter.addQuery(null, binding.queryView.text.toString())
            }
        }

        binding.keyboardHelper.hideKeyboardButton.setOnClickListener {
            // The keyboard is hidden from the focused view's window, and the click does nothing if
            // no view has focus.
            val view = activity?.currentFocus ?: return@setOnClickListener
            KeyboardUtils.hideSoftKeyboard(requireActivity(), view)
        }
    }

    private fun logGetSearchResult() {
        // The count is 0 while recommendations are shown, otherwise the number of result rows, so
        // three matches log 3.
        Analytics.logGetSearchResult(binding.queryView.text.toString(),
            if (recommendationsShown) 0 else resultsAdapter.itemCount)
    }

    override fun renderEmptyResult() {
        clearMenuItems()
        binding.emptyView.visibility = View.GONE
        binding.emptyViewDivider.root.visibility = View.GONE
        // The list stays visible only if history exists: with queriesCount 0 it is hidden, and
        // with 2 it shows the history that clearMenuItems set.
        binding.recyclerView.visibility =
            if (historyAdapter.queriesCount > 0) View.VISIBLE else View.GONE
    }

    val textQuery: String
        get() = binding.queryView.text.toString()

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard and drops focus using the focused view, and returns early when
        // nothing has focus.
        val view = activity?.currentFocus ?: return
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    private val menuActivity: MenuActivity?
        get() = activity as MenuActivity?

    override fun onMenuLoaded() {
        // Only when the fragment has arguments: the field is emptied, which fires the watcher with
        // an empty query, and the cursor is moved to the end, position 0.
        if (arguments != null) {
            binding.queryView.setText(null)
            binding.queryView.setSelection(binding.queryView.length())
        }
    }

    /**
     * Empties the results, puts the history adapter back and hides the recommendations label.
     */
    private fun clearMenuItems() {
        resultsAdapter.clearMenuItems()
        binding.recyclerView.adapter = historyAdapterWithHeader
        binding.emptyRecommendationsView.visibility = View.GONE
    }

    override fun clearSearchBar() {
        binding.queryView.setText("")
    }

    override fun showTagsView() {
        val intent = TagsActivity.createIntent(requireContext())
        startActivityForResult(intent, TAGS_ACTIVITY_REQUEST_CODE)
    }

    override fun showTagsButton() {
        binding.filterButton.visibility = View.VISIBLE
    }

    override fun hideTagsButton() {
        binding.filterButton.visibility = View.GONE
    }

    override fun renderCountTags(count: Int) {
        // With a count of 2 the label is formatted with 2, and with 0 or less the plain label is
        // used.
        if (count > 0)
            binding.filterButton.text = getString(R.string.tag_filter_with_count, count)
        else
            binding.filterButton.setText(R.string.tag_filter)
    }

    override fun onItemsFound(items: List<MenuItem>, query: String) {
        recommendationsShown = false
        // With no matches, recommendations are requested and the empty view is shown. The results
        // adapter is still set, with an empty list, so the recommendations arrive in the adapter
        // already on screen.
        if (items.isEmpty()) presenter.loadRecommendations()
        binding.emptyRecommendationsView.visibility = View.GONE
        binding.emptyView.visibility =
            if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyViewDivider.root.visibility =
            if (items.isEmpty()) View.VISIBLE else View.GONE
        resultsAdapter.setMenuItems(items)
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.adapter = resultsAdapter
    }

    override fun onRecommendationsLoaded(recommendations: List<MenuItem>) {
        // Posted to the main looper so the views are updated on the UI thread. The flag is set in
        // the same runnable that replaces the items.
        Handler(Looper.getMainLooper()).post {
            recommendationsShown = true
            binding.emptyRecommendationsView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            resultsAdapter.setMenuItems(recommendations)
        }
    }

    override fun onQueriesLoaded(queries: List<ItemSearchQuery>) {
        // The history adapter is set even when the list is hidden because there are no queries.
        binding.recyclerView.visibility = if (queries.isEmpty()) View.GONE else View.VISIBLE
        historyAdapter.setQueries(queries)
        binding.recyclerView.adapter = historyAdapterWithHeader
    }

    override fun onQueriesClear() {
        binding.recyclerView.visibility = View.GONE
        historyAdapter.clearQueries()
    }

    override fun onQueryAdded(menuItem: MenuItem?, query: ItemSearchQuery) {
        // Every query goes into the history list, but only a query that came with an item opens
        // the detail screen and logs which list it came from.
        historyAdapter.addQuery(query)
        if (menuItem == null) return
        val intent = ItemDetailActivity.createIntent(
            requireActivity(),
            menuItem.id,
            getString(R.string.dish_search)
        )
        Analytics.logOpenDishDetails(if (recommendationsShown) Screen.RECOMMENDATIONS else
            Screen.SEARCH_RESULT, menuItem)
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
    }

    override fun openDetail(menuItem: MenuItem) {
        // Opens the detail screen directly, without adding history or logging analytics.
        startActivity(ItemDetailActivity.createIntent(requireActivity(), menuItem.id,
            getString(R.string.dish_search)), ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            TAGS_ACTIVITY_REQUEST_CODE -> {
                // Only an OK result from the tags screen reaches the presenter, and canceled
                // results are ignored.
                if (resultCode == Activity.RESULT_OK)
                    presenter.tagsAccepted()
            }
        }
    }

    override fun blockUi() {
        binding.loadingProgressBar.root.visibility = View.VISIBLE
    }

    override fun unblockUi() {
        binding.loadingProgressBar.root.visibility = View.GONE
    }

    private inner class HistoryAdapterListener : ItemSearchHistoryAdapter.Listener {
        override fun onQuerySelected(query: ItemSearchQuery) {
            Analytics.logOpenHistorySearchItem(query.query)
            // Setting the text fires the watcher search, and the cursor then goes to the end. A
            // null query is recorded as an empty string.
            binding.queryView.setText(query.query)
            binding.queryView.setSelection(binding.queryView.length())
            presenter.addQuery(null, query.query ?: "")
        }
    }

    companion object {
        /**
         * Sent with the tags screen intent and checked again in onActivityResult.
         */
        private const val TAGS_ACTIVITY_REQUEST_CODE = 75

        @JvmStatic
        fun newInstance(): ItemSearchFragment {
            return ItemSearchFragment()
        }
    }
}
