/*
 * Payment status reply. The status key has no @Json override. Its values in_progress, success and
 * failure map to the enum, and status defaults to null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class PaymentStatusResponse(
    val status: Status? = null
) {
    enum class Status {
        @Json(name = "in_progress") IN_PROGRESS,
        @Json(name = "success") SUCCESS,
        @Json(name = "failure") FAILURE
    }
}
