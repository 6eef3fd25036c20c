/*
 * Carries a push token under the token key, which may be null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PushTokenJson(
    @Json(name = "token")
    val token: String? = null
)
