/*
 * Describes a paged request for events, where type is sent as news or promoactions.
 */
package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

data class EventRequest(
    @Json(name = "type") val type: TYPE,
    @Json(name = "page") val page: Int = 0,
    @Json(name = "page_size") val pageSize: Int = 0
) {
    enum class TYPE {
        @Json(name = "news") NEWS,
        @Json(name = "promoactions") PROMOACTION
    }
}
