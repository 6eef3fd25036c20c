/*
 * Event kinds read from the server, where PROMO_ACTION comes from the singular promoaction, not
 * the promoactions used by EventRequest.TYPE.
 */
package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

enum class EventType {
    @Json(name = "news") NEWS,
	@Json(name = "promoaction") PROMO_ACTION
}
