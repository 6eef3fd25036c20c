/*
 * Pairs the cart's items and gift lines with their calculated prices.
 */
package com.telvavik.deliveryguru.cartmanager

data class Cart(
    val items: List<CartItem>,
    val calculatorResult: CalculatorResult,
    val gifts: List<CartItem>
) {
    /**
     * Gift lines count too: 2 items plus 1 gift gives 3.
     */
    fun itemsCount() = items.size + gifts.size
}
