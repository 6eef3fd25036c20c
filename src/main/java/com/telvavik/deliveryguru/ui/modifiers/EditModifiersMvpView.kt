/*
 * Defines the modifier editor view contract, which receives the loaded menu item.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface EditModifiersMvpView: BaseActivityMvpView {

    fun onDataLoaded(item: MenuItem)
}
