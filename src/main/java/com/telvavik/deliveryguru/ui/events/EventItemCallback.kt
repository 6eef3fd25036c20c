/*
 * DiffUtil compares ids first, and only for a pair with equal ids does it call equals to decide
 * whether the row needs a rebind.
 */
package com.telvavik.deliveryguru.ui.events

import androidx.recyclerview.widget.DiffUtil
import com.telvavik.deliveryguru.data.api.models.events.Event

/**
 * Events are the same row when their ids match and unchanged when all their fields are equal.
 */
object EventItemCallback : DiffUtil.ItemCallback<Event>() {

    override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
}
