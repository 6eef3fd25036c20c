/*
 * A modifier for the script, holding the menu id, price and flags plus the count chosen in the
 * cart.
 */
package com.telvavik.deliveryguru.cartmanager.calculator

import java.math.BigDecimal

class JsModifier(
    val id: Long = 0,
    val price: BigDecimal? = null,
    val count: Int = 0,
    val quantitative: Boolean = false,
    val master: Boolean = false
)
