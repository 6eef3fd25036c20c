/*
 * Supplies the checkout screen's data by combining the cart manager, stored promo codes, the
 * validation interactor and the API with order and region settings read from Prefs. Price and cart
 * calls build calculator parameters from Prefs on each call, so a change to usingPoints takes
 * effect on the next call. Bonus data is calculated separately, always with all of the client's
 * points.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.payment.GooglePaymentResponse
import com.telvavik.deliveryguru.data.api.models.payment.PaymentToken
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel
import com.telvavik.deliveryguru.utils.Prefs

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class CheckoutInteractor @Inject constructor(
    private val cartManager: CartManager,
    private val promoCodesRepository: PromoCodesRepository,
    private val cartValidationInteractor: CartValidationInteractor,
    private val api: ApiService
) {
    fun validateCart(): Observable<CartValidationResponse> {
        return cartValidationInteractor.validateCart(promoCodesRepository.getPromoCodes(), false)
    }

    /**
     * Calculates with all of the client's points whether or not usingPoints is set, unlike
     * calculatorParam. For example, with 500 points and usingPoints false, this passes 500f while
     * getPrice passes 0f, so pointsUsed here reflects applying the points.
     */
    fun getBonusViewModel(): CheckoutBonusModel {
        val bonusSettings = Prefs.regionSettings.pointsSettings
        val clientPoints = Prefs.regionSettings.client.points
        val calculatedCart = cartManager.calculate(CartCalculatorParams(clientPoints, sendShippingType = true))

        return CheckoutBonusModel(
            bonusSettings.enabled,
            bonusSettings.maxPercentageOfOrder.toFloat(),
            calculatedCart.pointsUsed,
            calculatedCart.pointsExpected,
            clientPoints,
            Prefs.orderDetails.usingPoints
        )
    }

    /**
     * fromCallable defers the calculation until subscription, so Prefs is read at that point. An
     * exception thrown by calculate becomes an error signal.
     */
    fun getPrice(): Single<CalculatorResult> = Single.fromCallable {
        return@fromCallable cartManager.calculate(calculatorParam())
    }

    private fun calculatorParam() = CartCalculatorParams(
        if (Prefs.orderDetails.usingPoints) Prefs.regionSettings.client.points else 0f,
        sendShippingType = true
    )

    fun getCart(): Single<Cart> = cartManager.getCart(calculatorParam())

    fun saveComment(comment: String) {
        // Reassigning runs the Prefs property setter, so the edited details go back through Prefs
        // and are not left only on the instance the getter returned.
        Prefs.orderDetails = Prefs.orderDetails.apply { this.comment = comment }
    }

    fun sendGoogleToken(token: String, orderId: Long): Single<GooglePaymentResponse> = ApiUtils.wrapAuthApiCallSingle(api.sendGoogleToken(PaymentToken(token), orderId))
}
