/*
 * Wraps another adapter so a pager seems endless: with two or more items it reports Int.MAX_VALUE
 * positions and maps each position to position modulo the real count.
 */
package com.telvavik.deliveryguru.ui.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AppInfinitePagerAdapter<VH>(private val adapter: RecyclerView.Adapter<VH>) : RecyclerView.Adapter<VH>() where VH : RecyclerView.ViewHolder {

    /* MAGIC NUMBER - MULTIPLIER - FIRST ITEM  POSITION*/
    fun firstItemPosition() = adapter.itemCount * 1000

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) =
            if (adapter.itemCount == 1) adapter.onBindViewHolder(holder, 0) else adapter.onBindViewHolder(holder, position % adapter.itemCount)

    /**
     * With zero or one item, the real count is kept, so there is no wrapping.
     */
    override fun getItemCount() = if (adapter.itemCount <= 1) adapter.itemCount else Int.MAX_VALUE
}
