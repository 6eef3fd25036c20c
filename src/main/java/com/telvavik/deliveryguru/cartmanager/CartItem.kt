/*
 * Joins a stored cart record with its menu item to give unit and line prices, a modifiers
 * description and availability.
 */
package com.telvavik.deliveryguru.cartmanager

import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.DescriptionUtils
import java.math.BigDecimal

data class CartItem(
    val cartRecord: CartRecord,
    val menuItem: MenuItem,
    var isDeleted: Boolean = false,
    val itemPrice: BigDecimal? = null
) {
    val oneItemPrice: BigDecimal
        get() {
            // A supplied itemPrice wins; otherwise a dish without modifiers takes the menu price,
            // and one with modifiers is priced by Utils from the record's chosen modifiers.
            return itemPrice ?: if (!menuItem.hasModifiers())
                menuItem.price
            else
                Utils.calculateDishPrice(menuItem, cartRecord.modifiers)
        }

    /**
     * Unit price times the record's count, e.g. 150 × 3 = 450.
     */
    val price: BigDecimal get() = oneItemPrice * cartRecord.count.toBigDecimal()

    val modifiersDescription: String? get() {
        return DescriptionUtils.getModifiersDescription(menuItem, cartRecord.modifiers)
    }

    /**
     * Unavailable once marked deleted or while its menu item is in the stop list.
     */
    val isAvailable: Boolean
        get() = !isDeleted && !menuItem.isInStopList

}
