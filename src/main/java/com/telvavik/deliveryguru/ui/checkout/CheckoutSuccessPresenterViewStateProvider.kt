/*
 * Gives Moxy the CheckoutSuccessMvpView state object, returning a new instance on each
 * getViewState call.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CheckoutSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CheckoutSuccessMvpView$$State`()
    }
}
