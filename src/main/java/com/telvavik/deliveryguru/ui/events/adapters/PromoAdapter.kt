/*
 * Shows paged events as promo rows: the paging adapter creates a PromoViewHolder for each row,
 * gives it the shared click listener and binds each loaded Event to it.
 */
package com.telvavik.deliveryguru.ui.events.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.ui.events.EventItemCallback
import com.telvavik.deliveryguru.ui.events.EventItemClickListener

class PromoAdapter(private val clickListener: EventItemClickListener) :
    PagingDataAdapter<Event, PromoViewHolder>(EventItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        return PromoViewHolder(parent, clickListener)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        // A null item is a placeholder that has not loaded yet, so bind is skipped and a recycled
        // row keeps its previous content.
        getItem(position)?.also {
            holder.bind(it)
        }
    }
}
