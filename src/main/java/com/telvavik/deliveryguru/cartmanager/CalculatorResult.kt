/*
 * Holds the outcome of pricing a cart: item, discount, delivery and total amounts, the discounts
 * and gifts applied, and bonus points expected and used.
 */
package com.telvavik.deliveryguru.cartmanager

import com.telvavik.deliveryguru.data.api.models.Gift
import java.math.BigDecimal

/**
 * Every field has a zero or empty default, so a bare instance means nothing has been calculated
 * yet.
 */
class CalculatorResult(
    val itemsPrice: BigDecimal = BigDecimal.ZERO,
    val discount: BigDecimal = BigDecimal.ZERO,
    val totalPrice: BigDecimal = BigDecimal.ZERO,
    val deliveryPrice: BigDecimal = BigDecimal.ZERO,
    val discountsList: List<Discount> = listOf(),
    val pointsExpected: Float = 0f,
    val pointsUsed: Float = 0f,
    val gifts: List<Gift> = listOf()
)
