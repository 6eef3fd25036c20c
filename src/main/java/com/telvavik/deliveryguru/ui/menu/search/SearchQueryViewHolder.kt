/*
 * Row for one saved search query. It inflates item_dish_search_query without attaching it to the
 * parent, and bind sets the text and re-sets the click handler, so a recycled row reports its
 * current query.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.entity.ItemSearchQuery

class SearchQueryViewHolder(parent: ViewGroup, private val listener: ItemSearchHistoryAdapter.Listener) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_dish_search_query, parent, false)
    ) {

    fun bind(query: ItemSearchQuery) {
        itemView.findViewById<TextView>(R.id.query).text = query.query
        itemView.setOnClickListener { listener.onQuerySelected(query) }
    }
}
