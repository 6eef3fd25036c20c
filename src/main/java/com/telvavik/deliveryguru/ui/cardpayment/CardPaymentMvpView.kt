/*
 * Declares the callbacks the card-payment screen receives: payment info loaded or failed, a
 * payment status result, and an order copy succeeding or failing, plus inherited UI blocking.
 */
package com.telvavik.deliveryguru.ui.cardpayment

import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface CardPaymentMvpView : BaseActivityMvpView {

    fun onInfoLoaded(response: CardPaymentInfoResponse)

    fun onInfoLoadingError(e: Throwable)

    fun onPaymentResultReceived(response: PaymentStatusResponse)

    fun onOrderCloned(order: Order)

    fun onOrderCloningError(e: Throwable)
}
