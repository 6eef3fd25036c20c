/*
 * Supplies a new CartMvpView$$State as the view state whenever the MVP framework asks this
 * provider for one.
 */
package com.telvavik.deliveryguru.ui.widget.cartview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CartViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CartMvpView$$State`()
    }

}
