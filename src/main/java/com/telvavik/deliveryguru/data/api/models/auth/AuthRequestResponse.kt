/*
 * Moshi model of a reply that carries an Int "retry" and a String "id".
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class AuthRequestResponse(
    @Json(name = "retry")
    val retry: Int = 0,
    @Json(name = "id")
    val id: String = ""
)
