/*
 * Screen where the user picks a delivery address by typing a query and choosing from geocoder
 * matches. Each text change calls the presenter's search, and the presenter answers through
 * showLoading, onSearchResults and onError, which switch the ViewStateManager and refill the
 * result adapter. A tapped match returns an Address under ADDRESS, the fixed row below the list
 * returns the raw query under COMMENT, and the toolbar's navigation button returns
 * RESULT_CANCELED. Callers open it with startActivityForResult and match ADDRESS_REQUEST in their
 * result handler.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Coordinates
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.databinding.ActivitySearchAddressBinding
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.ui.adapter.HeaderAdapter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.dp
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Hilt entry point, but the presenter is built in providePresenter through an entry-point
 * accessor, not by field injection.
 */
@AndroidEntryPoint
class AddressSearchActivity : Hilt_AddressSearchActivity(), AddressSearchMvpView {

    companion object {

        /**
         * Result extra holding the chosen Address; an OK result carries either this or COMMENT,
         * never both.
         */
        const val ADDRESS = "arg:address"
        /**
         * Result extra holding the typed query as plain text, set when no listed match was chosen.
         */
        const val COMMENT = "arg:comment"

        /**
         * Input extra with the address used to prefill the query field.
         */
        private const val PARAM_ADDRESS = "PARAM_ADDRESS"

        /**
         * Request code that callers compare against in their activity-result handler.
         */
        const val ADDRESS_REQUEST = 45

        fun startActivityForResult(context: Activity, address: String) {
            val intent = Intent(context, AddressSearchActivity::class.java).apply {
                putExtra(PARAM_ADDRESS, address)
            }
            context.startActivityForResult(intent, ADDRESS_REQUEST)
        }
    }

    /**
     * Assigned by the presenters binder from the instance providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: AddressSearchPresenter

    @ProvidePresenter
    fun providePresenter(): AddressSearchPresenter {
        // Resolved from the activity-scoped component, so each call asks that component for the
        // presenter.
        return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
            .addressSearchPresenter()
    }

    private lateinit var binding: ActivitySearchAddressBinding

    /**
     * Created with the activity; taps on a match go straight to onItemClick.
     */
    private val adapter = AddressAdapter(AddressAdapter.Listener {
        onItemClick(it)
    })

    private lateinit var viewStateManager: ViewStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Toggles between the container's loading, retry and content states; it must exist before
        // any presenter callback or search runs.
        viewStateManager = ViewStateManager(binding.contentContainer, binding.recycler)
        viewStateManager.showLoading()
        initList()
        // No debounce: every edit, including the programmatic setText below, starts a new search.
        binding.queryView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                search()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int,    count: Int) {
            }
        })
        // The watcher is already attached, so a passed-in address starts a search at once.
        intent?.extras?.getString(PARAM_ADDRESS)?.let { address ->
            binding.queryView.setText(address)
        }
    }

    private fun search() {
        presenter.search(binding.queryView.text.toString())
    }

    private fun initList() {
        val layoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = layoutManager

        // Footer row that returns the typed query as a free-form comment
        val customStreetBinding = LayoutInflater.from(this).inflate(R.layout.item_custom_street, null)
        // Inflated with a null parent, so the row gets explicit RecyclerView params: full width,
        // 60dp high.
        customStreetBinding.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dp(60))
        customStreetBinding.setOnClickListener {
            onNoItemClick()
        }

        val headerAdapter = HeaderAdapter(customStreetBinding)
        // Results come first in the ConcatAdapter, so the custom row always renders after the last
        // match.
        val concatAdapter = ConcatAdapter(adapter, headerAdapter)

        binding.recycler.adapter = concatAdapter
        binding.recycler.addItemDecoration(
            DividerItemDecoration(
                this,
                layoutManager.orientation
            )
        )
    }

    private fun onItemClick(item: GeoCodeResponse) {
        // The street field joins street and building, e.g. street "Main" and building "5" give
        // "Main, 5"; building is also passed on its own.
        val address = Address(
            item.city,
            "${item.street}, ${item.building}",
            item.building,
            Coordinates(item.latitude, item.longitude)
        )
        val resultIntent = Intent()
        resultIntent.putExtra(ADDRESS, address)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun onNoItemClick() {
        // Whatever is typed, even nothing, is returned as the comment.
        val address = binding.queryView.text.toString()
        val resultIntent = Intent()
        resultIntent.putExtra(COMMENT, address)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun showLoading() {
        viewStateManager.showLoading(true)
    }

    /**
     * Shows the list before swapping in the new items.
     */
    override fun onSearchResults(items: List<GeoCodeResponse>) {
        viewStateManager.showContent(true)
        adapter.setData(items)
    }

    override fun onError(e: Throwable) {
        // Maps the throwable to a title and description; the retry action repeats the search with
        // the current query text.
        val error = errorMapper.mapThrowable(e)
        viewStateManager.showRetry(error.title, error.description, true) {
            search()
        }
    }
}
