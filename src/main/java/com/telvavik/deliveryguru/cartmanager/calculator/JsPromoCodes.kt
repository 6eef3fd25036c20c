/*
 * Device context sent as javaDevCxt, holding the current time in seconds and the promo codes under
 * the keys currentTime and promocodes.
 */
package com.telvavik.deliveryguru.cartmanager.calculator

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.PromoCode

data class JsPromoCodes(
    @Json(name = "currentTime")
    val currentTime: Long = 0,
    @Json(name = "promocodes")
    val promocodes: List<PromoCode>
)
