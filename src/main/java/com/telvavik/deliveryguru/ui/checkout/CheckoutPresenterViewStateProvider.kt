/*
 * Supplies the checkout presenter's view state, creating a new CheckoutActivityMvpView$$State on
 * every getViewState call.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CheckoutActivityMvpView$$State`()
}
