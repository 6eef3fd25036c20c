/*
 * Moshi maps the JSON strings first_order, free_delivery and image onto these three constants.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

enum class BannerType {
    @Json(name = "first_order")
    FIRST_ORDER,
    @Json(name = "free_delivery")
    FREE_DELIVERY,
    @Json(name = "image")
    IMAGE
}
