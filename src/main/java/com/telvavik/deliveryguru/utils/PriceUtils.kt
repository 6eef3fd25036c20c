/*
 * Derives delivery price thresholds from the addresses and order details in Prefs, falling back to
 * region settings or zero.
 */
package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.entity.ShippingType
import java.math.BigDecimal

object PriceUtils {

    @JvmStatic
    fun minPaidDeliveryOrderPrice(): BigDecimal {
        return Prefs.orderAddress?.minOrderPriceForPaidDelivery ?: BigDecimal.ZERO
    }

    @JvmStatic
    fun minFreeDeliveryOrderPrice(): BigDecimal {
        return Prefs.orderAddress?.minDeliveryPrice ?: BigDecimal.ZERO
    }

    @JvmStatic
    fun minFreeDeliveryOrderPrice(region: Region): BigDecimal {
        // Precedence from lowest to highest is the region delivery method, then the user address
        // when no order address exists, then the order details address for delivery orders; for
        // example, region 500 and a delivery address of 300 gives 300.
        var price: BigDecimal? = region.getShippingMethod(ShippingType.DELIVERY)?.minOrderPrice
        val orderDetails = Prefs.orderDetails
        if (Prefs.orderAddress == null) {
            price = Prefs.userAddress?.minDeliveryPrice ?: price
        }
        if (orderDetails.shippingType == ShippingType.DELIVERY) {
            orderDetails.address?.let {
                price = it.minDeliveryPrice
            }
        }
        return price ?: BigDecimal.valueOf(0)
    }

    @JvmStatic
    fun minDeliveryPrice(region: Region, calculatorResult: CalculatorResult): BigDecimal {
        // The free-delivery threshold applies only when both the delivery price and the paid
        // threshold are zero. The used points are then subtracted, which can make the result
        // negative.
        val price = if (calculatorResult.deliveryPrice.isZero() && minPaidDeliveryOrderPrice().isZero()){
            minFreeDeliveryOrderPrice(region)
        } else {
            minPaidDeliveryOrderPrice()
        }
        return price.subtract(BigDecimal(calculatorResult.pointsUsed.toString()))
    }
}
