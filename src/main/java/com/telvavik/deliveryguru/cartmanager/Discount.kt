/*
 * Describes one discount on a cart, read from JSON with Moshi: its id and name, an amount and a
 * percent, and any gifts it grants.
 */
package com.telvavik.deliveryguru.cartmanager

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.Gift
import java.math.BigDecimal

data class Discount(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "discount")
    val discount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "percent")
    val percent: Int = 0,
    @Json(name = "gifts")
    val gifts: List<Gift> = listOf()
)
