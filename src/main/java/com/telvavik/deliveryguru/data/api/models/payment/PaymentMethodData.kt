/*
 * Moshi model wrapping required tokenization data; description and type may be absent.
 */
package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodData(
    val tokenizationData: TokenizationData,
    val description: String? = null,
    val type: String? = null,
)
