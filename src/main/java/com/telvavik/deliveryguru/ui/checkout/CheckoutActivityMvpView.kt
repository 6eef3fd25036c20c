/*
 * Declares every call the checkout presenter can make on the checkout screen. These cover region
 * and cart updates, price and bonus rendering, results of order creation, payment and validation,
 * and confirmation prompts. Order creation and cart validation each have their own error callback
 * beside the general onError. blockUi and unblockUi come from BaseActivityMvpView.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel

interface CheckoutActivityMvpView : BaseActivityMvpView {
    fun onCurrentRegionLoaded(region: Region)
    fun onError(e: Throwable)
    /**
     * desiredAt is nullable, so implementations must handle an order delivered with no value for
     * it.
     */
    fun onOrderCreated(order: Order, desiredAt: Long?)
    fun onOrderCreationError(e: Throwable)

    fun onCartValidationResult(response: CartValidationResponse)
    fun onCartValidationError(e: Throwable)

    fun updateCartItems(cart: Cart)

    fun renderBonusChooseBox(bonusModel: CheckoutBonusModel)
    fun renderBonusPayment(bonusModel: CheckoutBonusModel)

    fun updatePrices(calculatorResult: CalculatorResult)

    fun showCalculateError()

    fun deletedItemsRemoved()

    fun onPaySuccess(order: Order, deliveryTime: Long)

    fun renderGPayDisable()

    fun clearComment()

    fun showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes: Boolean)
}
