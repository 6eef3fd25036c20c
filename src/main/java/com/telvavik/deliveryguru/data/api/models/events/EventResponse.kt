/*
 * Wraps a single Event and falls back to an empty Event when the key is absent.
 */
package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

class EventResponse constructor(
    @Json(name = "event") val event: Event = Event()
)
