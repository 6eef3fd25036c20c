/*
 * Shows paged events as news rows: the paging adapter creates a NewsViewHolder for each row, gives
 * it the shared click listener and binds each loaded Event to it.
 */
package com.telvavik.deliveryguru.ui.events.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.ui.events.EventItemCallback
import com.telvavik.deliveryguru.ui.events.EventItemClickListener

class NewsAdapter(private val clickListener: EventItemClickListener) :
    PagingDataAdapter<Event, NewsViewHolder>(EventItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(parent, clickListener)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // A null item is a placeholder that has not loaded yet, so bind is skipped and a recycled
        // row keeps what it showed before.
        getItem(position)?.also {
            holder.bind(it)
        }
    }
}
