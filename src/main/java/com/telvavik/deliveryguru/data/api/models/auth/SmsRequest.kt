/*
 * Request body with no defaults, so all five fields must be given; serverTime is serialized under
 * the "ts" key.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class SmsRequest(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "client_id")
    val clientId: String,
    @Json(name = "uid")
    val uid: String,
    @Json(name = "ts")
    val serverTime: Int,
    @Json(name = "signature")
    val signature: String
)
