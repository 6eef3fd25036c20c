/*
 * Lists the calls the fragment presenter makes: show loading, then deliver the item.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.data.database.MenuItem

interface ItemDetailFragmentMvpView : MvpView {

    fun showLoading()

    fun onItemLoaded(menuItem: MenuItem)
}
