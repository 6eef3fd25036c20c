/*
 * Options handed to the cart calculator: bonus points to spend plus two switches.
 */
package com.telvavik.deliveryguru.cartmanager

data class CartCalculatorParams @JvmOverloads constructor(
    val bonusPoints: Float = 0f,
    val useUnauthorizedCalculator: Boolean = false,
    val sendShippingType: Boolean = false
)
