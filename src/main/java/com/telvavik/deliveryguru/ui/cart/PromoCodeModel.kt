package com.telvavik.deliveryguru.ui.cart

/**
 * An applied promo code as the cart shows it: one chip, whose close icon deletes the code by
 * name.
 */
data class PromoCodeModel(val name: String)
