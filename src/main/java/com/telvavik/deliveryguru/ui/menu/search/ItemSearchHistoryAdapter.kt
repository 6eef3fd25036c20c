/*
 * Keeps an in-memory list of search queries for a RecyclerView. Each query is bound to a
 * SearchQueryViewHolder that reports taps through the given Listener, and every change redraws the
 * whole list.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavik.deliveryguru.entity.ItemSearchQuery

class ItemSearchHistoryAdapter(private val listener: Listener) :
    RecyclerView.Adapter<SearchQueryViewHolder>() {

    private var queries = mutableListOf<ItemSearchQuery>()

    val queriesCount: Int
        get() = queries.size

    fun setQueries(queries: List<ItemSearchQuery>) {
        this.queries.clear()
        this.queries.addAll(queries)
        notifyDataSetChanged()
    }

    fun clearQueries() {
        this.queries.clear()
        notifyDataSetChanged()
    }

    fun addQuery(query: ItemSearchQuery) {
        // Removes entries with the same query text so that a repeat search moves to the top. With
        // 10 entries and new text, the last entry is dropped and the list stays at 10. With
        // repeated text the filter leaves 9 and nothing more is dropped.
        this.queries = this.queries.filter { it.query != query.query }.toMutableList()
        if (queries.size >= 10) {
            queries.removeAt(queries.size - 1)
        }
        this.queries.add(0, query)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchQueryViewHolder {
        return SearchQueryViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: SearchQueryViewHolder, position: Int) {
        holder.bind(queries[position])
    }

    override fun getItemCount(): Int {
        return queries.size
    }

    interface Listener {
        fun onQuerySelected(query: ItemSearchQuery)
    }
}
