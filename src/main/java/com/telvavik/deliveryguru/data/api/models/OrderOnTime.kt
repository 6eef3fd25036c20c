/*
 * Timed-order settings read from JSON: a disabled range as two Longs, a start offset, a slot
 * interval in minutes, a day count and an on/off flag.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Every field defaults to zero or false, so a default-built instance has timed ordering switched
 * off.
 */
data class OrderOnTime(

    @Json(name = "range_disabled_start") val rangeDisabledStart: Long = 0,
    @Json(name = "range_disabled_end") val rangeDisabledEnd: Long = 0,
    @Json(name = "offset_from_start") val offsetFromStart: Int = 0,
    // интервал во времени, минут
    @Json(name = "interval_minutes") val intervalMinutes: Int = 0,
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "count_days") val countDays: Int = 0
)
