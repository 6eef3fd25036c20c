/*
 * Holds the checkout bonus state; every field defaults to off or zero.
 */
package com.telvavik.deliveryguru.ui.checkout.models

data class CheckoutBonusModel(
    val bonusEnabled: Boolean = false,
    val percentageOfOrder: Float = 0f,
    val usedBonusPoints: Float = 0f,
    val expectedBonusPoint: Float = 0f,
    val amountBonusPoint: Float = 0f,
    val isUsed: Boolean = false
)
