package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Card payment reply that holds an optional id and an optional form URL.
 */
class CardPaymentInfoResponse(
        @Json(name="id") val id: String? = null,
        @Json(name="form_url") val formUrl: String? = null
)
