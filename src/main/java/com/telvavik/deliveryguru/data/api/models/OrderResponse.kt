/*
 * Wrapper for a single order under the key "order", with an empty Order() as the default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class OrderResponse(
    @Json(name = "order") val order: Order = Order()
)
