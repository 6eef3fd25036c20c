package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Names a saved card, e.g. in the body of a card deletion.
 */
class CardModel(@Json(name = "id") val cardId: String)
