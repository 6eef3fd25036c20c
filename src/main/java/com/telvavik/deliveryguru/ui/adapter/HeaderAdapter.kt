package com.telvavik.deliveryguru.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Использовать как адаптер обертку для отображения постоянного хэдэра в верхней части списка.
 */
class HeaderAdapter(private val header: View) : RecyclerView.Adapter<HeaderViewHolder>() {

    /**
     * The same header view is wrapped every time. With an item count of 1, only one holder is
     * normally needed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(header)
    }

    /**
     * There is always exactly one item, the header, at position 0.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Left empty because the header view is passed in ready-made and carries no per-position data.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
    }
}
