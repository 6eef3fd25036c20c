/*
 * Carries the server's preselected payment and shipping methods, and either may be null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class DefaultOrderValues(
    @Json(name = "payment_method") val paymentMethod: PaymentMethod? = null,
    @Json(name = "shipping_method") val shippingMethod: ShippingMethod? = null
)
