/*
 * Identity is the id alone. Content equality covers only the five compared fields, so changes to
 * any other MenuItem field cause no rebind.
 */
package com.telvavik.deliveryguru.ui.cart.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telvavik.deliveryguru.data.database.MenuItem

/**
 * Rows are the same item when their ids match; a row is redrawn when what its card shows has
 * changed. Cart counts are refreshed separately through RecommendAdapter.updateItem.
 */
class DiffCallback : DiffUtil.ItemCallback<MenuItem>() {

    override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem.id == newItem.id

    /**
     * Prices go through compareTo, so only a change in value, not in representation, counts;
     * modifierGroupIds uses ==, which is equals.
     */
    override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) =
        oldItem.name == newItem.name
            && oldItem.price.compareTo(newItem.price) == 0
            && oldItem.thumbUrl == newItem.thumbUrl
            && oldItem.maxCount == newItem.maxCount
            && oldItem.modifierGroupIds == newItem.modifierGroupIds
}
