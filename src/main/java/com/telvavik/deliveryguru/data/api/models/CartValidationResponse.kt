/*
 * Holds the server's reply to a cart validation: warnings, the recalculated cart with its items
 * and modifiers, the offered shipping methods and the default order values. Collections default to
 * empty lists and nested objects default to null, so callers can iterate the lists without a null
 * check.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.ApiException
import java.math.BigDecimal

class CartValidationResponse(
    @Json(name = "warnings") val warnings: List<Warning> = emptyList(),
    @Json(name = "cart") val cart: Cart? = null,
    @Json(name = "shipping_methods") val shippingMethods: ShippingMethods? = null,
    @Json(name = "default_values") val defaultValues: DefaultOrderValues? = null,
    @Json(name = "menu_items") val errorMenuItems: List<MenuItemJson> = emptyList(),
    @Json(ignore = true) var apiException: ApiException? = null
) {

    class Warning(
        @Json(name = "code") val code: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null
    )

    class Cart(
        @Json(name = "id") val id: String? = null,
        @Json(name = "total_items") val totalPrice: BigDecimal? = null,
        @Json(name = "total_discounts") private val totalDiscount: BigDecimal? = null,
        @Json(name = "total_sum") private val totalSum: BigDecimal? = null,
        @Json(name = "cart_items") val menuItems: List<MenuItem> = emptyList()
    )

    class MenuItem(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "menu_item") val item: MenuItemJson = MenuItemJson(),
        @Json(name = "cart_item_modifiers") val modifiers: List<Modifier> = emptyList()
    )

    class Modifier(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "modifier") val modifier: com.telvavik.deliveryguru.data.api.models.Modifier = com.telvavik.deliveryguru.data.api.models.Modifier()
    )
}
