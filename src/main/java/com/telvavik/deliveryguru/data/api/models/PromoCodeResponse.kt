/*
 * Wraps the promocode key, with an empty PromoCode() as the default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PromoCodeResponse(
    @Json(name = "promocode")
    val promoCode: PromoCode = PromoCode()
)
