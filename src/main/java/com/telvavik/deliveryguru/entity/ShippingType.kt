/*
 * Two shipping options, each carrying the same string as its JSON name.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

enum class ShippingType(val textValue: String) {
    @Json(name = "delivery")
    DELIVERY("delivery"),
    @Json(name = "pickup")
    PICKUP("pickup")
}
