/*
 * Validates an address entered for delivery and, if it is accepted, stores it in Prefs as the
 * order's delivery choice. Nothing happens unless Prefs holds a delivery shipping method.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.Prefs
import javax.inject.Inject

@InjectViewState
class DeliveryAddressPresenter @Inject constructor(

) : BaseMoxyPresenter<DeliveryAddressMvpView>() {

    fun handleAddressSelection(address: Address, finish: Boolean) {
        // Without a delivery method neither view callback fires, so the screen gets no answer.
        Prefs.shippingMethods?.delivery?.let { delivery ->
            if (isValidAddress(address)) {
                Prefs.orderDetails.let {
                    it.shippingMethodId = delivery.id
                    it.shippingType = ShippingType.DELIVERY
                    address.timestamp = System.currentTimeMillis()
                    it.address = address

                    // The updated details are assigned back so that the Prefs setter receives the
                    // change.
                    Prefs.orderDetails = it
                    // geozoneId is converted with toLong for lastGeoZoneId; a null geozone keeps
                    // the previous value.
                    address.geozoneId?.let {
                        Prefs.lastGeoZoneId = it.toLong()
                    }
                    viewState.onAddressSelected(finish)
                }
            } else {
                // An invalid address is reported only when the order is not set to pickup.
                if (Prefs.orderDetails.shippingType != ShippingType.PICKUP) {
                    viewState.showAddressValidError()
                }
            }
        }
    }

    private fun isValidAddress(address: Address): Boolean {
        return address.address().isNotEmpty()
    }
}
