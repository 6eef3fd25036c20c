/*
 * Moshi model for a payment status reply; absent fields take their defaults, so orderId reads 0
 * without "order_id".
 */
package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GooglePaymentResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "order_id")
    val orderId: Int = 0,
    @Json(name = "updated_at")
    val updatedAt: Int? = null,
)
