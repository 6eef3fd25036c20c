/*
 * Holds one page of events with paging totals, and each field falls back to an empty list or zero
 * when absent.
 */
package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

data class EventsResponse constructor(
    @Json(name = "events") val events: List<Event> = emptyList(),
    @Json(name = "page_number") val pageNumber: Int = 0,
    @Json(name = "page_size") val pageSize: Int = 0,
    @Json(name = "total_pages") val totalPages: Int = 0,
    @Json(name = "total_entries") val totalEntries: Int = 0
)
