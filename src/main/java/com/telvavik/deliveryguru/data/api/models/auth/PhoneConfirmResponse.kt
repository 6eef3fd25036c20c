/*
 * Moshi model of one reply's refresh token, auth token and "AUID", the same key that
 * SystemInfoJson maps.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class PhoneConfirmResponse(
    @Json(name = "refresh_token")
    val refreshToken: String = "",
    @Json(name = "auth_token")
    val authToken: String = "",
    @Json(name = "AUID")
    val auid: String = ""
)
