/*
 * Moshi maps both fields to the JSON keys query and timestamp; by default query is null and
 * timestamp is 0.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

/**
 * A menu search query of the history, with the time in millis it was last used.
 */
class ItemSearchQuery {
    @Json(name = "query")
    var query: String? = null

    @Json(name = "timestamp")
    var timestamp: Long = 0
}
