/*
 * Places an order as one Rx chain: it refreshes the stop list, reloads the cart, fails with
 * CART_HAS_DELETED_ITEMS if the cart then holds deleted items, and otherwise sends the order with
 * the codes of the stored promo codes. Each step starts only after the previous one succeeds, so
 * the cart check sees the reloaded cart. When order creation fails with an ApiException that
 * carries a body, that body is parsed to refresh menu prices and the saved address's geo-zone data
 * in Prefs, and the error is still passed on.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.fromJson

import io.reactivex.Single

import javax.inject.Inject

class CreateOrderInteractor @Inject constructor(
    private val menuRepository: MenuRepository,
    private val promoCodesRepository: PromoCodesRepository,
    private val moshi: Moshi,
    private val cartManager: CartManager,
    private val orderRepository: OrderRepository
) {

    fun createOrder(): Single<Order> {
        return menuRepository.updateStopList()
            .flatMap {
                // The completable carries no value, so Empty is emitted to keep the chain a
                // Single.
                cartManager.reloadCartCompletable().toSingleDefault(Empty)
            }
            .flatMap { checkStopList() }
            .flatMap { createOrderRequest() }
    }

    private fun promoCodes() = promoCodesRepository.getPromoCodes().map { it.code }

    private fun checkStopList(): Single<Empty> {
        return if (cartManager.hasDeletedItems()) {
            Single.error(ApiException(ApiError.CART_HAS_DELETED_ITEMS))
        } else {
            Single.just(Empty)
        }
    }

    private fun createOrderRequest(): Single<Order> {
        return orderRepository.createOrder(promoCodes())
            .doOnError(::handleCreateOrderError)
    }

    private fun handleCreateOrderError(e: Throwable) {
        // Errors of other types, or without a body, are left untouched; the parsed result is
        // nullable, so each update below runs only for the parts that are present.
        if (e is ApiException && !e.errorBody.isNullOrEmpty()) {
            val error = moshi.fromJson(e.errorBody, CreateOrderError::class.java)

            error?.calculatedOrder?.let {
                menuRepository.updatePrices(it)
            }

            error?.geoZone?.let { geoZone ->
                val orderDetails = Prefs.orderDetails
                // With no saved address there is nothing to update, so the geo-zone block ends
                // here.
                val address = orderDetails.address ?: return@let

                address.geozoneId = geoZone.id
                address.restaurantId = geoZone.restaurantId
                address.minDeliveryPrice = geoZone.minDeliveryPrice
                address.minOrderPriceForPaidDelivery = geoZone.minOrderPriceForPaidDelivery
                address.deliveryTime = geoZone.deliveryTime

                Prefs.orderDetails = orderDetails
                address.geozoneId?.let { Prefs.lastGeoZoneId = it }
                address.restaurantId?.let { Prefs.geoZoneRestaurantId = it }
            }
        }
    }
}
