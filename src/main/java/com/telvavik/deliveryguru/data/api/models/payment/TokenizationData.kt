/*
 * Moshi model holding the required token string and an optional type.
 */
package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenizationData(
    val token: String,
    val type: String? = null,
)
