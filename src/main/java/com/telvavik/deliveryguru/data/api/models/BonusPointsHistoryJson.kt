package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * One bonus-points history entry holding a revision value, a message, an id and an Int created_at
 * value.
 */
class BonusPointsHistoryJson(
        @Json(name = "revision") val revision: Float = 0F,
        @Json(name = "message") val message: String? = null,
        @Json(name = "id") val id: Long = 0,
        @Json(name = "created_at") val createdAt: Int = 0
)
