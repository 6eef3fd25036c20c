/*
 * Open, mutable settings for one shipping method: an id that defaults to 0 and a payment-method
 * list that defaults to empty, both printed by toString.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

open class SettingsShippingMethod {
    @Json(name = "id")
    var id: Long = 0L

    @Json(name = "payment_methods")
    var paymentMethods: List<PaymentMethod> = emptyList()

    override fun toString(): String {
        return "SettingsShippingMethod(id=$id, paymentMethods=$paymentMethods)"
    }
}
