/*
 * Describes one delivery zone: its order minimums, its delivery time and its restaurant id, all
 * defaulting to zero. It also derives the delivery time in milliseconds, so 45 minutes gives
 * 2,700,000 ms.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class GeozoneJson(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "min_order_price_for_paid_delivery") val minOrderPriceForPaidDelivery: BigDecimal = BigDecimal.ZERO,
    @Json(name = "min_order_price_for_delivery") val minDeliveryPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "delivery_time") val deliveryTimeInt: Int = 0,
    @Json(name = "restaurant_id") val restaurantId: Long = 0L
) {
    // delivery time in milliseconds; the server sends minutes
    val deliveryTime: Long
        get() = TimeUnit.MINUTES.toMillis(deliveryTimeInt.toLong())

    companion object {
        // Shared instance with every default: a null id, zero minimums, zero delivery time and
        // restaurant id 0.
        @JvmField
        val EMPTY = GeozoneJson()
    }
}
