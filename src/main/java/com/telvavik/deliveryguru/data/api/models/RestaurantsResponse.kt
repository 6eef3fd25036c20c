/*
 * Generic Moshi wrapper for a "restaurants" JSON list, which defaults to empty.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class RestaurantsResponse<T>(
    @Json(name = "restaurants")
    val restaurants: List<T> = emptyList()
)
