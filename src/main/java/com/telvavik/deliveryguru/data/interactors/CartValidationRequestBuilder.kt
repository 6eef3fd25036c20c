/*
 * Builds the body of a cart validation request from the cart manager's calculation, the stored
 * order details and the applied promo codes. build runs the calculator once and passes its result
 * to the promo-action mapper and the price fields. The item and modifier mappers read the cart
 * items directly, and every price is formatted for the server. Coordinates are sent only for
 * delivery orders.
 */
package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.CartValidationRequest
import com.telvavik.deliveryguru.data.api.models.PromoCode
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.formatPriceForServer

object CartValidationRequestBuilder {

    @JvmStatic
    fun build(cartManager: CartManager, promoCodes: List<PromoCode>): CartValidationRequest {
        // The calculator runs once, so the discounts list and the three totals all come from the
        // same calculation.
        val calculatorResult = cartManager.calculate(CartCalculatorParams(0f, true, false))
        val orderDetails = Prefs.orderDetails
        val latitude: Double?
        val longitude: Double?
        if (orderDetails.shippingType === ShippingType.DELIVERY) {
            // A delivery order without stored coordinates sends 0.0 instead of null, so null
            // coordinates only ever mean a non-delivery order.
            latitude = orderDetails.address?.coordinates?.latitude ?: 0.0
            longitude = orderDetails.address?.coordinates?.longitude ?: 0.0
        } else {
            latitude = null
            longitude = null
        }
        return CartValidationRequest(
            promoActions(calculatorResult),
            menuItems(cartManager),
            calculatorResult.itemsPrice.formatPriceForServer(),
            calculatorResult.totalPrice.formatPriceForServer(),
            calculatorResult.discount.formatPriceForServer(),
            promoCodeToString(promoCodes),
            latitude,
            longitude
        )
    }

    private fun promoActions(calculatorResult: CalculatorResult): List<CartValidationRequest.PromoAction> {
        return calculatorResult.discountsList.map {
            CartValidationRequest.PromoAction(
                it.id,
                it.name,
                NumberUtils.formatPriceForServer(it.discount),
                it.percent
            )
        }
    }

    private fun menuItems(cartManager: CartManager): List<CartValidationRequest.MenuItem> {
        // Unavailable items are dropped, so the request can list fewer items than the cart holds.
        // The count is not passed to calculateDishPrice and travels as a separate field.
        return cartManager.items.filter { it.isAvailable }.map { 
            CartValidationRequest.MenuItem(
                it.menuItem.id,
                it.cartRecord.count,
                NumberUtils.formatPriceForServer(Utils.calculateDishPrice(it.menuItem, it.cartRecord.modifiers)),
                itemModifiers(it)
            )
        }
    }

    private fun itemModifiers(item: CartItem) =
        item.cartRecord.modifiers
            .mapNotNull { info -> 
                item.menuItem.findModifier(info.id)?.let {
                    CartValidationRequest.Modifier(it.id, NumberUtils.formatPriceForServer(it.price), info.count, it.quantitative, it.master)
                }
            }

    private fun promoCodeToString(promoCodes: List<PromoCode>): List<String> = promoCodes.map { it.code }
}
