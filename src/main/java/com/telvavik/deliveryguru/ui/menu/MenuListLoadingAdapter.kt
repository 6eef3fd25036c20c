/*
 * Shows a fixed placeholder list of ten rows that alternate between a loading header layout and a
 * loading item layout. Both layouts use the same empty HeaderHolder, and binding does nothing
 * because the rows carry no data.
 */
package com.telvavik.deliveryguru.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R

class MenuListLoadingAdapter : RecyclerView.Adapter<MenuListLoadingAdapter.HeaderHolder>() {
    companion object {
        private const val LIST_SIZE = 10
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Even positions are items and odd positions are headers: 0 item, 1 header, 2 item, up to 9
     * header.
     */
    override fun getItemViewType(position: Int) = if (position % 2 > 0) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val holder : HeaderHolder
        if (viewType == TYPE_HEADER) {
            val view = inflate(parent, R.layout.item_menu_header_loading)
            holder = HeaderHolder(view)
        } else {
            val view = inflate(parent, R.layout.item_menu_loading)
            holder = HeaderHolder(view)
        }
        return holder
    }

    private fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = LayoutInflater.from(parent.context)
        .inflate(layout, parent, false)


    override fun getItemCount() = LIST_SIZE

    /**
     * Nothing to bind; both layouts are static.
     */
    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {

    }

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
