/*
 * Callbacks that recommended-item rows use to report changes and clicks.
 */
package com.telvavik.deliveryguru.ui.cart.adapter

import com.telvavik.deliveryguru.data.database.MenuItem

interface OnRecommendListener {

    fun onItemChange(menuItemId: Long)

    fun onItemClick(item: MenuItem)

    fun onItemChange()

}
