/*
 * Pickup point read from JSON, where the coordinates and opening_hours keys map onto location and
 * workingHours.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PickupPoint {
    var id = 0L
    var region = 0L
    var name: String? = null
    var landmark: String? = null

    @Json(name = "coordinates")
    var location: LocationJson? = null

    @Json(name = "opening_hours")
    var workingHours: String? = null
}
