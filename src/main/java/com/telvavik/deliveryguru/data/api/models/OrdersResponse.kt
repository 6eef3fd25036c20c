/*
 * Wrapper for a list of orders under the key "orders", with an empty list as the default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class OrdersResponse(
    @Json(name = "orders") val orders: List<Order> = emptyList()
)
