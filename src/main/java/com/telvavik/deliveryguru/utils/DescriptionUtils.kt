/*
 * Turns discounts and selected modifiers into display text. Both discount methods apply the same
 * filter in the same order, so their results line up line by line, each name beside its price. The
 * two modifier methods build the same comma-joined sentence: one from a cart's selections checked
 * against the menu item, one from an order item's own modifier data.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import android.text.TextUtils
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.cartmanager.Discount
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.MenuItem
import java.math.BigDecimal

object DescriptionUtils {
    @JvmStatic
    fun getDiscountDescriptions(discounts: List<Discount>): String {
        // Discounts carrying gifts are left out; an empty or all-gift list gives "".
        return discounts
                .filter { discount: Discount -> discount.gifts.isEmpty() }
                .joinToString("\n") { discount: Discount -> discount.name }
    }

    @JvmStatic
    fun getDiscountPrices(context: Context, discounts: List<Discount>): String {
        return discounts
                .filter { discount: Discount -> discount.gifts.isEmpty() }
                .joinToString("\n") { discount: Discount -> NumberUtils.formatDiscountPrice(context, discount.discount) }
    }

    fun getModifiersDescription(menuItem: MenuItem, selectedModifiers: List<CartRecord.ModifierInfo>): String? {
        // Returns null instead of an empty string when nothing is selected.
        if (selectedModifiers.isEmpty()) return null
        // Stays empty if every selection is skipped below; the join then yields just "." rather
        // than null.
        val descriptions = ArrayList<String?>()
        for ((modifierId, count) in selectedModifiers) {
            // Modifiers missing from the menu item are skipped
            val modifier = menuItem.findModifier(modifierId) ?: continue
            var modifierDescription = modifier.name
            // Master modifiers and free ones show only their name; others add price times count,
            // e.g. 50 times 2 shows "(+ 100)". Throws if a non-master modifier has no price.
            if (!modifier.master && modifier.price!!.compareTo(BigDecimal.ZERO) > 0) {
                // count widens to long for BigDecimal, and the product keeps the price's scale,
                // e.g. 49.50 times 3 is 148.50.
                val totalPrice = modifier.price!!.multiply(BigDecimal.valueOf(count.toLong()))
                // Formats through App.instance(), not through a context passed in.
                modifierDescription += " (+ " + NumberUtils.formatPriceWithCurrency(App.instance(), totalPrice) + ")"
            }
            descriptions.add(modifierDescription)
        }
        // Joined with commas and closed with a period, e.g. "Cheese (+ 50), Sauce.".
        return TextUtils.join(", ", descriptions) + "."
    }

    fun getModifiersDescription(orderItem: Order.Item): String? {
        // Null when the item has no modifiers, same as the cart variant.
        if (!orderItem.hasModifiers()) return null
        val selectedModifiers = orderItem.modifiers
        val descriptions = ArrayList<String?>(selectedModifiers.size)
        // Unlike the cart variant, nothing is skipped here: every modifier of the order item is
        // listed, in the order's own sequence.
        for (orderItemModifier in selectedModifiers) {
            var modifierDescription = orderItemModifier.modifier.name
            if (!orderItemModifier.modifier.master && orderItemModifier.modifier.price!!.compareTo(BigDecimal.ZERO) > 0) {
                // Same pricing rule as the cart variant: a non-master modifier must have a price,
                // and count multiplies it.
                val totalPrice = orderItemModifier.modifier.price!!.multiply(BigDecimal.valueOf(orderItemModifier.count.toLong()))
                modifierDescription += " (+ " + NumberUtils.formatPriceWithCurrency(App.instance(), totalPrice) + ")"
            }
            descriptions.add(modifierDescription)
        }
        return TextUtils.join(", ", descriptions) + "."
    }
}
