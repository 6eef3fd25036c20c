/*
 * Banner values that Moshi reads from the percent, days_left, delivery_time and min_delivery_price
 * keys, with empty-string or zero defaults.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

class BannerConstants(
        @Json(name = "percent")
        val percent: String = "",
        @Json(name = "days_left")
        val daysLeft: Int = 0,
        @Json(name = "delivery_time")
        val deliveryTime: String = "",
        @Json(name = "min_delivery_price")
        val minDeliveryPrice: String = "")
