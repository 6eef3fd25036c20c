/*
 * Moshi model carrying one token under the JSON key "payment_token", null when absent.
 */
package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentToken(
    @Json(name = "payment_token")
    val paymentToken: String? = null,
)
