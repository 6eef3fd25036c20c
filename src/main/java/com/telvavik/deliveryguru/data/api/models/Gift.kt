/*
 * A gift with an id, a count and a price, all defaulting to zero and compared by value.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Gift(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "price") val price: BigDecimal = BigDecimal.ZERO
)
