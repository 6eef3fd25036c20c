/*
 * Feeds region rows to a RecyclerView from a fixed list. Each holder gets the same click callback
 * and is bound to the region at its position, and the adapter offers no way to change that list.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.data.api.models.Region

class RegionsAdapter(
  private val items: List<Region>,
  private val itemClickListener: (Region) -> Unit
) : RecyclerView.Adapter<RegionViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder =
    RegionViewHolder(parent, itemClickListener)

  override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
    val item = items[position]
    holder.bind(item)
  }

  override fun getItemCount(): Int = items.size
}
