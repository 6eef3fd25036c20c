/*
 * Gives Moxy a new CartOrderButtonMvpView$$State to use as the view state for
 * CartOrderButtonPresenter's viewState calls.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("ClassName")
open class `CartOrderButtonPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CartOrderButtonMvpView$$State`()
    }
}
