/*
 * Promo code from the server with its status, result text, float discount and gifts; every field
 * has a default, so PromoCode() builds an empty one.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class PromoCode(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "code")
    val code: String = "",
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "status")
    val status: PromoStatus? = null,
    @Json(name = "result")
    val result: String? = null,
    @Json(name = "discount")
    val discount: Float = 0f,
    @Json(name = "gifts")
    val gifts: List<Gift> = emptyList()
)
