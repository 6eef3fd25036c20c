/*
 * Declares what a presenter can tell the screen where the user picks a delivery address on a map
 * and a region. Calls cover showing the address and region, restaurant markers and the result of
 * loading a restaurant, camera moves, confirmation and error dialogs, and handing a
 * location-settings problem to the view.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.google.android.gms.common.api.ResolvableApiException
import com.telvavik.deliveryguru.data.api.models.GeoZonesResponse
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import com.telvavik.deliveryguru.ui.checkout.shipping.map.views.AddressModel

interface SelectOrderTypeMvpView : BaseActivityMvpView {

    fun setAddress(address: AddressModel)
    fun showRegionButton(visible: Boolean, regions: List<Region>)
    fun showShippingDisabledDialog()
    /**
     * The text is nullable, so an implementation must cope with a missing region name.
     */
    fun setRegionName(text: String?)
    fun showMarkers(markers: List<RestaurantMarker>)
    fun showRestaurantLoading()
    fun onRestaurantLoadingError(e: Throwable)
    fun onRestaurantLoaded(restaurant: RestaurantFromServer)
    fun showDefaultRegionConfirmation(region: Region)
    fun onAddressSelected()
    fun showAddressValidError()
    fun showGeoZoneError(throwable: Throwable)
    fun showClearCartConfirmation(regionName: String)
    fun showRegionChangeConfirmation(regionName: String)
    fun showRegionChangeAndClearCartConfirmation(region: Region)
    fun onGeoZonesLoaded(response: GeoZonesResponse)
    fun positionCameraTo(latitude: Double, longitude: Double)
    fun animateCameraTo(latitude: Double, longitude: Double)
    fun positionCameraOnMyLocation(latitude: Double, longitude: Double)
    /**
     * A ResolvableApiException from Google Play services is resolved through
     * startResolutionForResult, which needs an Activity, so the presenter passes it to the view.
     */
    fun tryResolveLocationException(e: ResolvableApiException)
    fun onRegionChanged()
}
