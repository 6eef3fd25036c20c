/*
 * Moshi model of payment data JSON; parsing fails when the required paymentMethodData is absent.
 */
package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentDataJson(
    val apiVersion: String? = null,
    val apiVersionMinor: String? = null,
    val paymentMethodData: PaymentMethodData,
)
