/*
 * Holds one row of the region list. It inflates the row layout against its parent without
 * attaching it, shows a region's name and reports a tap with that region.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region

class RegionViewHolder(
  parent: ViewGroup,
  private val itemClickListener: (Region) -> Unit
) : RecyclerView.ViewHolder(
  LayoutInflater.from(parent.context).inflate(
    R.layout.region_picker_item,
    parent,
    false
  )
) {
  fun bind(region: Region) {
    itemView.findViewById<TextView>(R.id.title).text = region.name
    // The listener is replaced on every bind, so a recycled row reports the region it shows now.
    itemView.setOnClickListener {
      itemClickListener(region)
    }
  }
}
