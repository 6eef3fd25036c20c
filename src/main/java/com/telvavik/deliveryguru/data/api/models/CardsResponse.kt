package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * List of saved cards, which is empty when no cards are given.
 */
data class CardsResponse(
        @Json(name = "cards") val cards: List<CardJson> = emptyList()
)
