/*
 * Mutable pair of points used and points expected, both defaulting to zero.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class BonusPointsJson(
        @Json(name = "points_used") var pointsUsed: Float = 0F,
        @Json(name = "points_expected") var pointsExpected: Float = 0F
)
