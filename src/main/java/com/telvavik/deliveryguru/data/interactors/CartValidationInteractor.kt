/*
 * Validates the local cart with the server and keeps the cart, cached menu and saved order
 * settings in line with the reply. The request is built from the cart and promo codes, and an
 * unavailable-items error is turned back into a response by the inner interceptor. The response
 * then updates the cart, optionally the stored order details, and startup data when the chosen
 * shipping type is no longer offered. Each emission also waits for a refresh of the user's saved
 * cards before a card can be auto-selected.
 */
package com.telvavik.deliveryguru.data.interactors

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.interceptors.ApiExceptionInterceptor
import com.telvavik.deliveryguru.data.api.interceptors.ApiExceptionInterceptor.Result
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.ErrorJson
import com.telvavik.deliveryguru.data.api.models.MenuItemJson
import com.telvavik.deliveryguru.data.api.models.PromoCode
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage
import com.telvavik.deliveryguru.entity.OrderDetails.DataInfo
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.fromJson

import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

class CartValidationInteractor @Inject constructor(
    private val api: ApiService,
    private val menuStorage: MenuStorage,
    private val cartManager: CartManager,
    private val menuRepository: MenuRepository,
    private val moshi: Moshi,
    private val startupInteractor: StartupInteractor
) {
    /**
     * Steps run in order: log warnings or errors, reconcile the cart, refresh startup data on
     * NO_SHIPPING_METHODS, check the chosen shipping type, wait for the card refresh, then adjust
     * the selected card.
     */
    fun validateCart(promoCodes: List<PromoCode>, updateSettings: Boolean): Observable<CartValidationResponse> {
        Analytics.logCartValidationStarted()
        return ApiUtils.wrapAuthApiCall(
            api.validateCart(CartValidationRequestBuilder.build(cartManager, promoCodes)).toObservable(),
            CartValidationInterceptor()
        )
            .logCartValidationError()
            .map {
                // apply hands the same response downstream after these side effects run.
                it.apply {
                    cartManager.removeUnauthorizedCalculator()
                    // A response with a cart lets the server's items drive the update; otherwise
                    // errorMenuItems decides which local items survive.
                    if (cart != null) {
                        cartManager.modifyOnCartValidation(cart.menuItems)
                    } else {
                        modifyCartOnError(errorMenuItems)
                    }

                    if (updateSettings) {
                        saveOrderSettings(it)
                    }
                }
            }
            .onErrorResumeNext { error: Throwable ->
                if (error is ApiException && error.error == ApiError.NO_SHIPPING_METHODS) {
                    startupInteractor.updateData()
                        .toSingleDefault(Empty)
                        .toObservable()
                        .flatMap {
                            Observable.error<CartValidationResponse>(error)
                        }
                } else {
                    Observable.error<CartValidationResponse>(error)
                }
            }
            .flatMap {
                updateStartupIfDeliveryMethodChanged(it)
            }
            .zipWith(updateUserCards()) { t1, _ ->
                t1
            }
            .doOnNext {
                val orderDetails = Prefs.orderDetails
                val cards = Prefs.userCards
                val paymentMethod = orderDetails.paymentMethod
                // With online card payment and exactly one saved card, that card is selected; with
                // two or more cards nothing changes.
                if (paymentMethod?.type == "online_card" && cards.size == 1) {
                    orderDetails.card = cards.first()
                    Prefs.orderDetails = orderDetails
                }
            }
    }

    // Refreshes startup data when the selected shipping type is no longer offered
    private fun updateStartupIfDeliveryMethodChanged(it: CartValidationResponse): Observable<CartValidationResponse> {
        // Refresh is needed when DELIVERY is chosen but no delivery method came back, or PICKUP is
        // chosen but no pickup method came back; any other type, null included, passes through
        // unchanged.
        if (Prefs.orderDetails.shippingType == ShippingType.DELIVERY &&
            it.shippingMethods?.delivery == null
        ) {
            return startupInteractor.updateData()
                .toSingleDefault(it)
                .toObservable()
        }

        if (Prefs.orderDetails.shippingType != ShippingType.PICKUP) {
            return Observable.just(it)
        }

        if (it.shippingMethods?.pickup != null) {
            return Observable.just(it)
        }

        return startupInteractor.updateData()
            .toSingleDefault(it)
            .toObservable()
    }

    /**
     * Warnings take priority over an attached exception and only the first warning is logged; the
     * code falls back to 200 when a response with warnings has no exception attached.
     */
    private fun Observable<CartValidationResponse>.logCartValidationError(): Observable<CartValidationResponse> {
        return doOnNext {
            if (it.warnings.isNotEmpty()) {
                val httpCode = it.apiException?.httpCode ?: 200
                val warning = it.warnings.first()
                Analytics.logCartValidationError(httpCode, warning.code, warning.title, warning.description)
            } else {
                it.apiException?.let { apiException -> logCartValidationError(apiException) }
            }
        }.doOnError { error ->
            if (error is ApiException) {
                logCartValidationError(error)
            }
        }
    }

    private fun logCartValidationError(apiException: ApiException) {
        // With no error entries an empty ErrorJson is used, so analytics is still called.
        val error = apiException.errors.firstOrNull() ?: ErrorJson()
        Analytics.logCartValidationError(apiException.httpCode, error.code, error.title, error.description)
    }

    /**
     * Errors are swallowed and Prefs.userCards keeps its earlier value.
     */
    private fun updateUserCards(): Observable<Empty> {
        return ApiUtils.wrapApiCall(api.getUserCards())
            .map { (items) ->
                Prefs.userCards = items
                Empty
            }
            .onErrorResumeNext { _: Throwable ->
                Observable.just(Empty)
            }
    }

    /**
     * Each cart item whose menu id is missing from the list is dropped from the cart and the menu
     * storage. Example: cart ids 1 and 2 with list [2] drops item 1, and menuItemRemoved fires
     * once.
     */
    private fun modifyCartOnError(menuItems: List<MenuItemJson>) {
        var menuItemDeleted = false
        for (i in 0 until cartManager.items.size) {
            val cartItem = cartManager.items[i]
            val item = menuItems.firstOrNull { it.id == cartItem.menuItem.id }
            if (item == null) {
                cartManager.removeRecordFromDbAndMark(cartItem)
                menuItemDeleted = true
                menuStorage.deleteItem(cartItem.menuItem.id)
            }
        }

        if (menuItemDeleted) {
            menuRepository.menuItemRemoved()
        }
    }

    /**
     * Shipping methods are stored before validatePaymentMethod so the payment check uses the new
     * list.
     */
    private fun saveOrderSettings(it: CartValidationResponse) {
        if (it.shippingMethods != null) {
            Prefs.shippingMethods = it.shippingMethods
        }

        validatePaymentMethod()

        // Read after validatePaymentMethod has stored any cleared payment method.
        val orderDetails = Prefs.orderDetails

        val needToReset = Prefs.resetPaymentMethod
        // resetPaymentMethod is a one-shot flag, cleared once it has been used.
        if (needToReset) {
            Prefs.resetPaymentMethod = false
            orderDetails.paymentMethod = null
            orderDetails.changeFor = null
        }

        if (orderDetails.address == null) {
            orderDetails.address = Prefs.userAddress
        }
        // Every state except NO_DATA_FROM_SERVER becomes PARTIALLY_FILLED, so the check below can
        // only promote NO_DATA_FROM_SERVER to FROM_SERVER.
        if (orderDetails.dataInfo != DataInfo.NO_DATA_FROM_SERVER) {
            orderDetails.dataInfo = DataInfo.PARTIALLY_FILLED
        }
        // Overwritten with 2 on every save.
        orderDetails.peopleCount = 2

        it.cart?.let {
            orderDetails.cartId = it.id
        }

        it.defaultValues?.let { defaultValues ->
            if (orderDetails.dataInfo != DataInfo.PARTIALLY_FILLED) {
                orderDetails.dataInfo = DataInfo.FROM_SERVER
            }
            defaultValues.paymentMethod?.let {
                orderDetails.paymentMethod = it
            }
        }

        val delivery = it.shippingMethods?.delivery
        // Delivery is picked by default only when no shipping type is set, an address is known and
        // the server offers delivery.
        if (orderDetails.shippingType == null && Prefs.userAddress != null && delivery != null) {
            orderDetails.shippingType = ShippingType.DELIVERY
            orderDetails.shippingMethodId = delivery.id
        }
        Prefs.orderDetails = orderDetails
    }

    /**
     * Methods are taken for the chosen shipping type, or DELIVERY when none is set. Without stored
     * shipping methods the list is empty, so the payment method is always cleared.
     */
    private fun validatePaymentMethod() {
        val paymentMethods = Prefs.shippingMethods?.paymentMethods(
            Prefs.orderDetails.shippingType ?: ShippingType.DELIVERY
        ) ?: emptyList()

        if (paymentMethods.contains(Prefs.orderDetails.paymentMethod).not()) {
            Prefs.paymentMethod = null
            // Both the standalone payment preference and the one inside order details are cleared.
            Prefs.orderDetails.apply {
                paymentMethod = null
                Prefs.orderDetails = this
            }
        }
    }

    // Unavailable menu items arrive as an error whose body still holds a validation response
    private inner class CartValidationInterceptor : ApiExceptionInterceptor<CartValidationResponse> {
        /**
         * Only UNAVAILABLE_MENU_ITEMS is converted. An unparsable body is logged and falls through
         * to the error below, and a null parse becomes an empty response.
         */
        override fun interceptException(apiException: ApiException): Observable<Result<CartValidationResponse>> {
            if (apiException.error == ApiError.UNAVAILABLE_MENU_ITEMS) {
                try {
                    val model = moshi.fromJson<CartValidationResponse>(apiException.errorBody, CartValidationResponse::class.java)
                        ?: CartValidationResponse()
                    // Attaching the exception lets logCartValidationError report it from a normal
                    // emission.
                    model.apiException = apiException
                    return Observable.just(Result(false, model))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            return Observable.error(apiException)
        }
    }
}
