/*
 * Supplies the presenter's view state. Each getViewState call returns a new
 * PaymentMethodMvpView$$State through which the presenter reaches its views.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PaymentMethodPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> =
      `PaymentMethodMvpView$$State`()
}
