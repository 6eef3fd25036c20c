/*
 * Payment choice sent with an order, made of a type string and an optional card.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class OrderPaymentMethod(
    @Json(name = "type") val type: String?,
    @Json(name = "card") val card: CardJson?
)
