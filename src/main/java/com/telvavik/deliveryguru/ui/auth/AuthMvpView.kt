/*
 * Declares the callbacks through which the auth presenter reports code requests, phone
 * confirmation, received SMS codes and the delivery conditions link.
 */
package com.telvavik.deliveryguru.ui.auth

import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface AuthMvpView : BaseActivityMvpView {

    fun onCodeRequestSuccess(response: AuthRequestResponse)

    fun onCodeRequestError(e: Throwable)

    fun onPhoneConfirmed()

    fun onPhoneConfirmationError(e: Throwable)

    fun onSmsCodeReceived(code: String)

    fun onDeliveryConditionsUrlLoaded(url: String)
}
