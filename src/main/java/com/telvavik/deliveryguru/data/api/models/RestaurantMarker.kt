/*
 * Moshi-mapped map marker for one restaurant, with its id, optional normal and selected pin image
 * URLs, replaceable coordinates and a pickup-point flag.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class RestaurantMarker(
        @Json(name = "id") val id: Long,
        @Json(name = "network_map_pin_url") val pinUrl: String?,
        @Json(name = "network_selected_map_pin_url") val selectedPinUrl: String?,
        @Json(name = "coordinates") var coordinates: Coordinates?,
        @Json(name = "pickup_point") val pickupAvailable: Boolean
)
