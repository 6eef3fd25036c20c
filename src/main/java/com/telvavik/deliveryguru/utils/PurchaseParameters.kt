/*
 * Collects the details of one purchase into settable fields and turns them into a keyed set of
 * event parameters. Callers fill the fields, with the payment method set only through
 * setPaymentMethod, and then call createEventParameters to read everything out in one chained
 * build.
 */
package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.entity.ShippingType
import java.math.BigDecimal
import java.util.Locale

class PurchaseParameters {
    var orderNumber: String? = null
    private var paymentMethod: String? = null
    var shipmentMethod: ShippingType? = null
    var sum: BigDecimal? = null
    var menuItemQuantity = 0
    var servingQuantity = 0
    var discountPercent = 0
    var discountName: String? = null
    var discountTotal: BigDecimal = BigDecimal.ZERO
    var isDiscountAvailable = false
    var persons = 0
    /**
     * Each field goes out under a fixed key; a null shipment method becomes the text "null", and
     * the discount flag is sent as 1 or 0, not as a boolean.
     */
    fun createEventParameters(): EventParameters {
        return EventParameters()
                .put("PaymentMethod", paymentMethod)
                .put("Sum", sum)
                .put("OrderNumber", orderNumber)
                .put("ShipmentMethod", shipmentMethod.toString().lowercase(Locale.ROOT))
                .put("MenuItemQuantity", menuItemQuantity)
                .put("ServingQuantity", servingQuantity)
                .put("Persons", persons)
                .put("isDiscountAvailable", if (isDiscountAvailable) 1 else 0)
                .put("DiscountPercent", discountPercent)
                .put("DiscountName", discountName)
                .put("DiscountTotal", discountTotal)
    }

    /**
     * Maps the payment type onto an event label: "online_card" becomes "CardBinding" only when
     * cardBinding is true, otherwise "Card"; any type not listed leaves the method null.
     */
    fun setPaymentMethod(paymentMethodType: PaymentMethod, cardBinding: Boolean) {
        val type = paymentMethodType.type
        paymentMethod = when (type) {
            "cash" -> "Cash"
            "offline_card" -> "CardOffline"
            "online_card" ->
                if (cardBinding) {
                    "CardBinding"
                } else {
                    "Card"
                }
            else -> null
        }
    }
}
