package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Bonus-points settings whose defaults leave the feature disabled with a 100 percent order cap.
 */
data class BonusPointsSettings(
        @Json(name = "max_percentage_of_order")
        val maxPercentageOfOrder: Int = 100,
        @Json(name = "enabled")
        val enabled: Boolean = false
)
