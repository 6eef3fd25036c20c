/*
 * Holds optional delivery and pickup settings and picks the payment methods for a shipping type.
 */
package com.telvavik.deliveryguru.data.api.models

import com.telvavik.deliveryguru.entity.ShippingType

data class ShippingMethods(
    var delivery: Delivery? = null,
    var pickup: Pickup? = null
) {
    /**
     * Any type other than DELIVERY reads from pickup, and a null side gives an empty list rather
     * than null.
     */
    fun paymentMethods(type: ShippingType): List<PaymentMethod> {
        return (if (type == ShippingType.DELIVERY) delivery?.paymentMethods else pickup?.paymentMethods) ?: emptyList()
    }
}
