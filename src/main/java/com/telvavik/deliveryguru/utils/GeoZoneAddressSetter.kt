/*
 * Copies a geozone's id, restaurant, price thresholds and delivery time onto an address in place,
 * and stamps the address with the current epoch milliseconds.
 */
package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.data.api.models.GeozoneJson
import com.telvavik.deliveryguru.entity.Address

object GeoZoneAddressSetter {

    fun updateAddressWithGeoZone(address: Address, geozone: GeozoneJson) {
        with(address) {
            geozoneId = geozone.id
            restaurantId = geozone.restaurantId
            minDeliveryPrice = geozone.minDeliveryPrice
            minOrderPriceForPaidDelivery = geozone.minOrderPriceForPaidDelivery
            deliveryTime = geozone.deliveryTime
            timestamp = System.currentTimeMillis()
        }
    }

}
