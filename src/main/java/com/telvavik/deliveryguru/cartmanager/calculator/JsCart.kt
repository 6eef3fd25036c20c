/*
 * Wraps the mapped cart items; Moshi serializes it into the script's javaCart variable.
 */
package com.telvavik.deliveryguru.cartmanager.calculator

data class JsCart(val menuItems: List<JsCartItem>? = null)
