/*
 * Maps an API order to a Kotlin object through Moshi, with each constructor parameter bound to a
 * snake_case JSON key and given a zero, empty or null default. The nested Item, ItemModifier and
 * BonusPoints classes hold line items, their chosen modifiers and bonus point figures. Derived
 * values such as the per-item price and the modifier text are recomputed on every read by Utils
 * and DescriptionUtils. Timestamps are stored in seconds and converted on demand.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.cartmanager.Discount
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.DescriptionUtils
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class Order(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "number") val number: String? = null,
    @Json(name = "created_at") val createdAtSeconds: Long = 0,
    @Json(name = "updated_at") val updatedAtSeconds: Long = 0,
    @Json(name = "status") val status: String? = null,
    @Json(name = "status_label") val statusLabel: String? = null,
    @Json(name = "total_items") val itemsPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_sum") val totalPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_discount") val totalDiscount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "delivery_price") val deliveryPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "promo_actions") val discounts: List<Discount> = emptyList(),
    @Json(name = "number_of_persons") val peopleCount: Int = 0,
    @Json(name = "user_name") val userName: String? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "charge") val changeFor: Int? = null,
    @Json(name = "shipping_method") val shippingMethod: ShippingMethod? = null,
    @Json(name = "payment_method") val paymentMethod: PaymentMethod? = null,
    @Json(name = "order_items") val items: List<Item> = emptyList(),
    @Json(name = "gifts") val gifts: List<Item> = emptyList(),
    @Json(name = "bonus_points") val bonusPoints: BonusPoints = BonusPoints()
) {

    /**
     * Seconds become epoch milliseconds, e.g. 1700000000 becomes 1700000000000.
     */
    fun createdAt(): Long = TimeUnit.SECONDS.toMillis(createdAtSeconds)
    fun updatedAt(): Long = TimeUnit.SECONDS.toMillis(updatedAtSeconds)

    /**
     * Only the first promotion's name is exposed; an empty list gives null instead of throwing.
     */
    val firstDiscountName: String? get() = if (discounts.isNotEmpty()) discounts.first().name else null
    /**
     * These are exact string matches, so a null status or a different case gives false.
     */
    val isDelivered: Boolean get() = status == "delivered"
    val isCancelled: Boolean get() = status == "cancelled"

    fun totalItemCount(): Int {
        // Gift counts are added to ordered counts, e.g. items of count 2 and 1 plus one gift of 1
        // give 4.
        return items.sumOf { it.count } + gifts.sumOf { it.count }
    }

    @Suppress("MayBeConstant")
    val isCancelable: Boolean
        get() {
            return true
        }

    class Item(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "count") val count: Int = 0,
        @Json(name = "menu_item") val menuItem: MenuItemJson = MenuItemJson(),
        @Json(name = "order_item_modifiers") val modifiers: List<ItemModifier> = emptyList()
    ) {
        /**
         * Recomputed by Utils.calculateDishPrice on each access, so changes in menuItem or
         * modifiers are always reflected.
         */
        val oneItemPrice: BigDecimal get() = Utils.calculateDishPrice(this)
        fun hasModifiers(): Boolean = modifiers.isNotEmpty()
        /**
         * Built by DescriptionUtils on each read; the type allows null.
         */
        val modifiersDescription: String? get() = DescriptionUtils.getModifiersDescription(this)
    }

    class ItemModifier(
        @Json(name = "modifier") val modifier: Modifier = Modifier(),
        @Json(name = "count") val count: Int = 0,
    )

    /**
     * Both amounts default to zero, so arithmetic on them needs no null checks.
     */
    class BonusPoints(
        @Json(name = "points_used") val pointsUsed: BigDecimal = BigDecimal.ZERO,
        @Json(name = "points_expected") val pointsExpected: BigDecimal = BigDecimal.ZERO
    )
}
