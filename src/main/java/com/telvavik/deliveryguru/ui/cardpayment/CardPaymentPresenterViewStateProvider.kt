/*
 * Gives Moxy a fresh CardPaymentMvpView$$State on each call, for use by CardPaymentPresenter.
 */
package com.telvavik.deliveryguru.ui.cardpayment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CardPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CardPaymentMvpView$$State`()
}
