/*
 * Declares the calls a cart presenter can make on its screen: showing the cart and region,
 * reporting server or local validation outcomes and errors, updating promo codes, and asking for
 * confirmation before removing codes or disabling points and discounts.
 */
package com.telvavik.deliveryguru.ui.cart

import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface CartActivityMvpView : BaseActivityMvpView {

    fun updateCart(cart: Cart)

    fun updateRegion(region: Region)

    fun onCartValidationResult(response: CartValidationResponse)

    fun onCartValidationError(e: Throwable)

    fun onCartValidationLocalResult()

    fun onPromoCodeUpdate(promoCodes: List<PromoCodeModel>)

    fun clearPromoCodeField()

    fun promoCodeError(description: String)

    fun showPromoCodeRemovalConfirmation(maxCount: Int)

    fun showPointsAndDiscountsDisableConfirmation(promoCode: String?, pointsEnabled: Boolean)

}
