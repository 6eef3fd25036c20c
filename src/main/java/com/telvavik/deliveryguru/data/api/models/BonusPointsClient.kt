package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Moshi model of a client's bonus point balance, which defaults to zero.
 */
class BonusPointsClient (
        @Json(name = "points") val points: Float = 0F
)
