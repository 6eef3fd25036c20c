/*
 * Shows a paged list of either news or promo events, picked by the IS_NEWS boolean extra, which
 * sets the title, the empty text, the adapter type and what the presenter loads. onCreate wires
 * the views and subscribes to the adapter's load states, and only then asks the presenter to load.
 * The presenter hands back PagingData through onDataLoaded, which feeds the same adapter. The
 * refresh load state moves ViewStateManager between loading, empty, content and a retry view whose
 * action refreshes the adapter. Tapping a row opens an EventCardDialog for that event.
 */
package com.telvavik.deliveryguru.ui.events

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.databinding.ActivityEventsBinding
import com.telvavik.deliveryguru.ui.base.NavigationActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.events.adapters.NewsAdapter
import com.telvavik.deliveryguru.ui.events.adapters.PromoAdapter
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventsActivity : NavigationActivity(), EventItemClickListener, EventsMvpView {

    companion object {
        const val IS_NEWS = "IS_NEWS"
    }

    @InjectPresenter
    lateinit var presenter: EventsPresenter

    @ProvidePresenter
    fun providePresenter(): EventsPresenter {
        return EntryPointAccessors
            .fromActivity(this, AppActivityComponent::class.java)
            .eventsPresenter()
    }

    /**
     * Assigned in onCreate before the load-state subscription and the presenter call, since
     * onLoadingStateChanged and onDataLoaded both read it.
     */
    private lateinit var adapter: PagingDataAdapter<Event, *>

    private lateinit var binding: ActivityEventsBinding

    private lateinit var viewStateManager: ViewStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleView.setText(if (isNews()) R.string.news else R.string.actions)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }

        viewStateManager = ViewStateManager(binding.contentContainer, binding.eventList)
        viewStateManager.emptyView = binding.emptyView
        binding.emptyText.setText(if (isNews()) R.string.empty_news else R.string.empty_promo)

        // Both adapters receive this activity, which implements EventItemClickListener, so row
        // taps can reach onItemClick.
        adapter = if (isNews()) NewsAdapter(this) else PromoAdapter(this)

        binding.eventList.layoutManager = LinearLayoutManager(baseContext)
        binding.eventList.adapter = adapter
        binding.eventList.addItemDecoration(DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL))

        // Collected in lifecycleScope, so the subscription is cancelled when the activity is
        // destroyed.
        adapter.loadStateFlow
            .onEach { states ->
                onLoadingStateChanged(states)
            }
            .launchIn(lifecycleScope)

        presenter.loadData(isNews())
    }

    fun isNews(): Boolean {
        // A missing intent, extras bundle or key all yield false, so promo is the default.
        return intent?.extras?.getBoolean(IS_NEWS) ?: false
    }

    private fun runDialogDescription(model: Event) {
        EventCardDialog.getInstance(model)
            .show(supportFragmentManager, "description")
    }

    private fun onLoadingStateChanged(states: CombinedLoadStates) {
        // Only the refresh state is inspected; append and prepend loading or errors do not change
        // the screen.
        when (val refresh = states.refresh) {
            is LoadState.Loading -> {
                viewStateManager.showLoading()
            }
            is LoadState.NotLoading -> {
                // Empty versus content is decided by item count once refresh finishes; for
                // example, a first page with zero events shows emptyView.
                if (adapter.itemCount == 0) {
                    viewStateManager.showEmpty(true)
                } else {
                    viewStateManager.showContent(true)
                }
            }
            is LoadState.Error -> {
                errorMapper.mapThrowable(refresh.error).also { error ->
                    viewStateManager.showRetry(
                        error.title,
                        error.description,
                        true
                    ) {
                        // Retry re-runs loading on the current PagingData through the adapter
                        // rather than asking the presenter to load again.
                        adapter.refresh()
                    }
                }
            }
        }
    }

    override fun onItemClick(model: Event) {
        runDialogDescription(model)
    }

    override fun onDataLoaded(data: PagingData<Event>) {
        // submitData suspends while this PagingData stays active, so it runs in its own
        // lifecycleScope coroutine; a later submission replaces the earlier one.
        lifecycleScope.launch {
            adapter.submitData(data)
        }
    }
}
