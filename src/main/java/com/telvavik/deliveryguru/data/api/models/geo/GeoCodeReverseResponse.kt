/*
 * Holds a reverse-geocoded place with its coordinates and address parts, and Moshi maps each JSON
 * key named in @Json to its field.
 */
package com.telvavik.deliveryguru.data.api.models.geo

import com.squareup.moshi.Json

/**
 * Every field has a default, so the class can be built without arguments.
 */
data class GeoCodeReverseResponse(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "longitude") val longitude: Double = 0.0,
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "city") val city: String = "",
    @Json(name = "building") val building: String = "",
    @Json(name = "addressWithState") val addressWithState: String = "",
    @Json(name = "address") val address: String = "",
    @Json(name = "street") val street: String = ""
)
