/*
 * Callback an events list adapter invokes with the tapped Event.
 */
package com.telvavik.deliveryguru.ui.events

import com.telvavik.deliveryguru.data.api.models.events.Event

interface EventItemClickListener {
    fun onItemClick(model: Event)
}
