/*
 * Inflates the menu list header row without attaching it to the parent and hides its shadow view
 * while keeping the space it takes. On bind it sets the title text.
 */
package com.telvavik.deliveryguru.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ItemMenuListHeaderBinding

class MenuHeaderHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_menu_list_header, parent, false)
) {

    private val binding = ItemMenuListHeaderBinding.bind(itemView)

    init {
        binding.shadowView.root.isInvisible = true
    }

    fun bind(title: String?) {
        binding.title.text = title
    }
}
