/*
 * Calls the menu screen's presenter can make on its view, on top of BaseActivityMvpView's.
 */
package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface MenuMvpView : BaseActivityMvpView {
    fun onCartChanged()
    fun onMenuGroupSelected(menuId: Long)
    fun onSearchClickedInMenuGroups()
}
