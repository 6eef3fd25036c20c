/*
 * Moshi model that carries the "sms_token" string from a reply, non-null by declaration.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class SmsResponse(
    @Json(name = "sms_token")
    val smsToken: String = ""
)
