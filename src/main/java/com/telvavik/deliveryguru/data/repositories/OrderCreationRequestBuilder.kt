/*
 * Builds the order-creation request body from the order details saved in Prefs and the cart totals
 * from CartManager. buildOrderCreationBody runs the cart calculation, formats the money values and
 * hands shipping data to getShippingMethod, which reads the same saved details. The builder holds
 * no state of its own, so each call reads Prefs afresh.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.AddressJson
import com.telvavik.deliveryguru.data.api.models.BonusPointsJson
import com.telvavik.deliveryguru.data.api.models.GeozoneJson
import com.telvavik.deliveryguru.data.api.models.OrderCreationRequest
import com.telvavik.deliveryguru.data.api.models.OrderPaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.api.models.PromoAction
import com.telvavik.deliveryguru.data.api.models.ShippingMethod
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.Prefs

import java.math.RoundingMode

import javax.inject.Inject

class OrderCreationRequestBuilder @Inject constructor (
    private val cartManager: CartManager
) {
    fun buildOrderCreationBody(promoCodes: List<String>): OrderCreationRequest {
        val details = Prefs.orderDetails
        // Bonus points go to the calculator only when the order details say points are used;
        // otherwise 0f is passed, so no points are applied.
        val params = CartCalculatorParams(
            bonusPoints = if (Prefs.orderDetails.usingPoints) Prefs.regionSettings.client.points else 0f,
            sendShippingType = true
        )
        val result = cartManager.calculate(params)
        val action =
            result.discountsList.map { PromoAction(it.id, it.name, it.discount.setScale(2, RoundingMode.HALF_UP).toString(), it.percent) }
        // peopleCount is sent as null whenever the person-count setting is off, whatever value is
        // stored.
        val peopleCount = if (Prefs.personCountEnabled) {
            details.peopleCount
        } else {
            null
        }

        // Totals use the same half-up, two-decimal rounding. The comment is trimmed of leading and
        // trailing spaces and control characters (any char up to ' ').
        return OrderCreationRequest(
            cartId = details.cartId,
            peopleCount = peopleCount,
            userName = Prefs.userName,
            comment = details.comment?.trim { it <= ' ' },
            change = details.changeFor?.toString(),
            shippingMethod = getShippingMethod(),
            paymentMethod = OrderPaymentMethod(type = details.paymentMethod?.type, card = details.card),
            bonusPoints = BonusPointsJson(result.pointsUsed, result.pointsExpected),
            totalSum = result.totalPrice.setScale(2, RoundingMode.HALF_UP).toString(),
            totalItems = result.itemsPrice.setScale(2, RoundingMode.HALF_UP).toString(),
            totalDiscount = result.discount.setScale(2, RoundingMode.HALF_UP).toString(),
            deliveryPrice = result.deliveryPrice.setScale(2, RoundingMode.HALF_UP).toString(),
            promoActions = action,
            promocodes = promoCodes,
            desiredAt = details.desiredAt
        )
    }

    private fun getShippingMethod(): ShippingMethod {
        val details = Prefs.orderDetails
        val pickupPoint = if (details.shippingType == ShippingType.PICKUP) {
            PickupPoint().apply {
                // A missing pickup point id falls back to 0L.
                id = details.pickupPoint?.id ?: 0L
            }
        } else {
            null
        }

        val address = if (details.shippingType == ShippingType.DELIVERY) {
            // details.address may be null; a delivery order then still sends an AddressJson whose
            // fields are all null.
            with(details.address) {
                AddressJson(
                    address = this?.address(),
                    city = this?.city,
                    street = this?.street,
                    building = this?.building,
                    entrance = this?.entrance,
                    floor = this?.floor,
                    apartment = this?.apartment,
                    intercom = this?.intercom,
                    comment = this?.comment,
                    coordinates = this?.coordinates
                )
            }
        } else {
            null
        }

        // For delivery the geozone id comes from the address and is null without one; other
        // shipping types send an empty GeozoneJson rather than null.
        val geozone = if (details.shippingType == ShippingType.DELIVERY) {
            GeozoneJson(id = details.address?.geozoneId)
        } else {
            GeozoneJson()
        }
        // Pickup fills only point and delivery fills only address; any other shipping type leaves
        // both null.
        return ShippingMethod(
            id = details.shippingMethodId,
            type = details.shippingType,
            point = pickupPoint,
            address = address,
            geozone = geozone
        )
    }
}
