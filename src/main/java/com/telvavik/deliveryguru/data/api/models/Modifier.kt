/*
 * Models one modifier option with a price and count limits; modifier groups list it by id.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Modifier(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "price") val price: BigDecimal = BigDecimal.ZERO,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "master") val master: Boolean = false,
    @Json(name = "quantitative") val quantitative: Boolean = false,
    @Json(name = "min_count") val minCount: Int = 0,
    @Json(name = "max_count") val maxCount: Int = 0,
    @Json(name = "default") val isDefault: Boolean = false,
) {
    /**
     * This nested image holder has only a thumbnail link, unlike ItemImageJson, which also has a
     * main link.
     */
    class Image(
        @Json(name = "thumb_url") val thumbUrl: String? = null,
    )
}
