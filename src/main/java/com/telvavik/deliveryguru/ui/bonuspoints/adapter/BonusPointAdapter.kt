/*
 * Keeps an append-only list of bonus-point history entries and feeds it to a RecyclerView, where
 * each row is built by BonusPointViewHolder.
 */
package com.telvavik.deliveryguru.ui.bonuspoints.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson

class BonusPointAdapter : RecyclerView.Adapter<BonusPointViewHolder>() {

    private val items: MutableList<BonusPointsHistoryJson> = mutableListOf()

    /**
     * New entries go after the existing ones and nothing is cleared or deduplicated, so the same
     * list passed twice shows twice; every row is then rebound.
     */
    fun addItems(items: List<BonusPointsHistoryJson>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BonusPointViewHolder(parent)

    override fun onBindViewHolder(holder: BonusPointViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
