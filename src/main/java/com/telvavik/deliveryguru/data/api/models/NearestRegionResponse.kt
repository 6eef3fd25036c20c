/*
 * Reads a region's id, phone and name, with id defaulting to 0.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class NearestRegionResponse(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "name") val name: String? = null
)
