/*
 * Holds a menu item's thumbnail and main image links, either possibly null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class ItemImageJson(
    @Json(name = "thumb_url") val thumbUrl: String? = null,
    @Json(name = "main_url") val mainUrl: String? = null,
)
