/*
 * Gives each DeliveryAddressPresenter a new DeliveryAddressMvpView$$State as its viewState, so
 * presenter calls are queued and forwarded through it.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DeliveryAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `DeliveryAddressMvpView$$State`()
}
