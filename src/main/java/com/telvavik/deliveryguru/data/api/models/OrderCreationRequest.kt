/*
 * Body of an order-placement request. Moshi maps each Kotlin property to the snake_case key named
 * in its @Json annotation. Shipping, payment, bonus and promo parts are nested model objects.
 * Every property except promoActions is nullable and defaults to null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Totals, item counts, discount and delivery price are strings, desiredAt is a Long, and
 * promoActions defaults to an empty list rather than null.
 */
data class OrderCreationRequest(
    @Json(name = "cart_id") val cartId: String? = null,
    @Json(name = "number_of_persons") val peopleCount: Int? = null,
    @Json(name = "user_name") val userName: String? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "charge") val change: String? = null,
    @Json(name = "shipping_method") val shippingMethod: ShippingMethod? = null,
    @Json(name = "payment_method") val paymentMethod: OrderPaymentMethod? = null,
    @Json(name = "bonus_points") val bonusPoints: BonusPointsJson? = null,
    @Json(name = "total_sum") val totalSum: String? = null,
    @Json(name = "total_items") val totalItems: String? = null,
    @Json(name = "total_discount") val totalDiscount: String? = null,
    @Json(name = "delivery_price") val deliveryPrice: String? = null,
    @Json(name = "promo_actions") val promoActions: List<PromoAction> = emptyList(),
    @Json(name = "promocodes") val promocodes: List<String>? = null,
    @Json(name = "desired_at") val desiredAt: Long? = null
)
