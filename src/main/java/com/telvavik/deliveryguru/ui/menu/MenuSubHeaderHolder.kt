/*
 * Holds one sub-header row of the menu list, inflated from item_menu_list_sub_header. bind looks
 * up the title TextView on each call and writes the given title into it, null included.
 */
package com.telvavik.deliveryguru.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R

class MenuSubHeaderHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_list_sub_header, parent, false)) {

    fun bind(title: String?) {
        itemView.findViewById<TextView>(R.id.title).text = title
    }
}
