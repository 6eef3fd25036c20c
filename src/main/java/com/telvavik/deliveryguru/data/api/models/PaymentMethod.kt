/*
 * Payment option with a type code and a display name. The companion holds the four type codes that
 * have names.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class PaymentMethod(
    @Json(name = "type") val type: String? = null,
    @Json(name = "name") val name: String = ""
) {
    companion object {
        const val CASH = "cash"
        const val ONLINE_CARD = "online_card"
        const val OFFLINE_CARD = "offline_card"
        const val ANDROID_PAY = "google_pay"
    }

    /**
     * Returns true when type matches none of the four constants, which includes the case where
     * type is null.
     */
    fun isOther(): Boolean {
        return type != CASH && type != ONLINE_CARD && type != OFFLINE_CARD && type != ANDROID_PAY
    }
}
