package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Banner link kinds: JSON "Page" maps to URL and "Event" maps to EVENT.
 */
enum class BannerActionType {
    @Json(name = "Page")
    URL,
    @Json(name = "Event")
    EVENT
}
