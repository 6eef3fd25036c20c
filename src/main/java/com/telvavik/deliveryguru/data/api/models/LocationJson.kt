/*
 * Carries a latitude and longitude pair, each defaulting to 0.0.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class LocationJson(
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "longitude") val longitude: Double = 0.0,
)
