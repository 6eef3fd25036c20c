/*
 * Moshi reads the JSON string blocked as BLOCKED, the only constant here.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

/**
 * Startup "status" of the customer; a blocked customer may not use the app.
 */
enum class ClientStatus {
    @Json(name = "blocked")
    BLOCKED
}
