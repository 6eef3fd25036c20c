/*
 * Pairs a cart entry with a flag that marks it as a gift row.
 */
package com.telvavik.deliveryguru.ui.cart

import com.telvavik.deliveryguru.cartmanager.CartItem

class CartListItem(val cartItem: CartItem, val isGift: Boolean)
