/*
 * Holds an interval's bounds as strings that WorkingHour parses as "HH:mm"; both default to
 * "00:00".
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class WorkingInterval(
    @Json(name = "from") val from: String = "00:00",
    @Json(name = "to") val to: String = "00:00"
)
