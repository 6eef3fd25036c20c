/*
 * Inflates a subgroup row from item_menu_subgroup, shows a MenuGroup's name in it and forwards row
 * clicks to the adapter listener.
 */
package com.telvavik.deliveryguru.ui.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ChildViewHolder

class MenuSubgroupViewHolder(
    parent: ViewGroup,
    private val listener: MenuGroupAdapter.Listener
) : ChildViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_subgroup, parent, false)) {
    fun bind(group: MenuGroup) {
        itemView.findViewById<TextView>(R.id.title).text = group.name
        // The click listener is replaced on every bind, so a recycled row reports the group it
        // currently shows.
        itemView.setOnClickListener { listener.onClick(group) }
    }
}
