/*
 * Extends BaseActivityMvpView with one call delivering an item id and mapped menu items.
 */
package com.telvavik.deliveryguru.ui.dish

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import com.telvavik.deliveryguru.ui.menu.UiMenuItem

interface ItemDetailMvpView : BaseActivityMvpView {

    fun onItemsLoaded(itemId: Long, items: List<UiMenuItem>)
}
