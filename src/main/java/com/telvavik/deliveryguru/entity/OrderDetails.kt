/*
 * Mutable holder for the checkout choices of one order. Every field is a var with a default, so
 * the details can be filled in step by step. Only paymentMethod has a @Json name, which maps it to
 * the key paymentMethod2. DataInfo records how complete the details are.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.CardJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint

class OrderDetails(
    @Json(name = "paymentMethod2")
    var paymentMethod: PaymentMethod? = null,
    var shippingType: ShippingType? = null,
    var shippingMethodId: Long = 0,
    var pickupPoint: PickupPoint? = null,
    var address: Address? = null,
    var comment: String? = null,
    var changeFor: Int? = null,
    var peopleCount: Int = 0,
    var cartId: String? = null,
    var card: CardJson? = null,
    var dataInfo: DataInfo? = null,
    var usingPoints: Boolean = false,

    var desiredAt: Long? = null
) {
    /**
     * The three states name where the details came from: the server, no server data, or a partial
     * fill.
     */
    enum class DataInfo {
        FROM_SERVER, NO_DATA_FROM_SERVER, PARTIALLY_FILLED
    }
}
