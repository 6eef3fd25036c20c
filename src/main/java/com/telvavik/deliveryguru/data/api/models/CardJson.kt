package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Saved card with an id and a label, both defaulting to empty strings.
 */
data class CardJson(
        @Json(name = "id") val id: String = "",
        @Json(name = "label") val label: String = ""
)
