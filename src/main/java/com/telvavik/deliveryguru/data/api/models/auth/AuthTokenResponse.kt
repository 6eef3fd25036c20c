/*
 * Moshi model that carries a single "auth_token" string, non-null and with a default.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class AuthTokenResponse(
    @Json(name = "auth_token")
    val authToken: String = ""
)
