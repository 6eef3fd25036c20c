/*
 * View contract for the cart's recommendations strip: the presenter pushes a filtered item list
 * and signals cart changes.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.data.database.MenuItem

interface RecommendedMvpView : MvpView {

    fun setData(recommended: List<MenuItem>)
    fun onCartChanged()
}
