/*
 * Describes the body Moshi parses when creating an order fails: an optional geozone plus a
 * recalculated order whose cart items carry an id, a price and modifier prices.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.GeozoneJson
import java.math.BigDecimal

class CreateOrderError(
    @Json(name = "geo_zone") val geoZone: GeozoneJson? = null,
    @Json(name = "calculated_order") val calculatedOrder: CalculatedOrder = CalculatedOrder()
) {
    class CalculatedOrder(
        @Json(name = "cart_items") val cartItems: List<CartItem> = listOf()
    )

    class CartItem(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "price") val price: BigDecimal = BigDecimal.ZERO,
        @Json(name = "modifiers") val modifiers: List<Modifier> = listOf()
    )

    class Modifier(
        @Json(name = "id") var id: Long = 0,
        @Json(name = "price") var price: BigDecimal = BigDecimal.ZERO
    )
}
