/*
 * View contract for the payment-method screen: it receives the loaded region and the outcome of
 * deleting a card.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface PaymentMethodMvpView : BaseActivityMvpView {
  fun onRegionLoaded(region: Region)

  fun cardDeletedSuccess(cardId: String)

  fun cardDeleteError()
}
