/*
 * Order options sent to the script as javaOrder; the @Json names set the keys for points, payment
 * type and delivery type.
 */
package com.telvavik.deliveryguru.cartmanager.calculator

import com.squareup.moshi.Json

data class JsOrder(
    @Json(name = "points")
    val points: Float = 0f,
    @Json(name = "payment_method_type")
    val paymentMethodType: String? = null,
    @Json(name = "shipping_method_type")
    val shippingMethodType: String? = null
)
