/*
 * Promo code toggle and limit; disabled by default, and max_count defaults to Int.MAX_VALUE.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PromoCodesSettings(
    @Json(name = "enabled")
    val enabled: Boolean = false,
    @Json(name = "max_count")
    val maxPromoCodes: Int = Int.MAX_VALUE
)
