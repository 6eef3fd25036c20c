/*
 * One cart line for the script, with menu item id, quantity, menu price and resolved modifiers.
 */
package com.telvavik.deliveryguru.cartmanager.calculator

import java.math.BigDecimal

data class JsCartItem(
    val id: Long,
    val count: Int,
    val price: BigDecimal,
    val modifiers: List<JsModifier>
)
