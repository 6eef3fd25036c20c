/*
 * Describes the cart sent to the server for validation, written by Moshi under the snake_case keys
 * named in each @Json annotation. The top level carries the applied promo actions, the menu items
 * each with its modifiers, the totals, the promo codes and an optional location.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class CartValidationRequest(
    @Json(name = "promo_actions") val promoActions: List<PromoAction>,
    @Json(name = "menu_items") val menuItems: List<MenuItem>,
    @Json(name = "total_items") val itemsPrice: String,
    @Json(name = "total_sum") val totalPrice: String,
    @Json(name = "total_discount") val totalDiscount: String,
    @Json(name = "promocodes") val promocodes: List<String>,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?
) {
    class PromoAction(
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String?,
        @Json(name = "discount") val discount: String?,
        @Json(name = "percent") val percent: Int
    )

    class MenuItem(
        @Json(name = "id") val id: Long,
        @Json(name = "count") val count: Int,
        @Json(name = "price") val price: String,
        @Json(name = "modifiers") val modifiers: List<Modifier>
    )

    class Modifier(
        @Json(name = "id") val id: Long,
        @Json(name = "price") val price: String?,
        @Json(name = "count") val count: Int,
        @Json(name = "quantitative") val quantitative: Boolean,
        @Json(name = "master") val master: Boolean
    )
}
