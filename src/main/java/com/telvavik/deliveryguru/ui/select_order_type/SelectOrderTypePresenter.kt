/*
 * Drives a map screen where the user chooses delivery to an address or pickup at a restaurant
 * point within the current region. loadData centers the camera, refreshes startup data and fetches
 * the current region, all regions and optional restaurant markers. mapMoved reverse-geocodes the
 * map position, checkGeoZone validates an address against geozones, and handlePickupSelection
 * validates a pickup point. Both the delivery and pickup paths write OrderDetails to Prefs, then
 * addressSelected refreshes region settings and the cart calculator before finishAddressSelection
 * applies any temporary region id. When a choice lies in another region, the pending coordinates,
 * address or pickup point are kept in fields so onClearCartConfirmed can replay that selection.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.location.Location
import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Coordinates
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.exceptions.LocationSettingsException
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.ui.checkout.shipping.map.views.AddressModel
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.GeoZoneAddressSetter
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ResourceManager
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.Utils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class SelectOrderTypePresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val geoZoneRepository: GeoZoneRepository,
    private val cartManager: CartManager,
    private val regionRepository: RegionRepository,
    private val geoCoderRepository: GeoCoderRepository,
    private val restaurantRepository: RestaurantRepository,
    private val resourceManager: ResourceManager,
    private val regionSettingsInteractor: RegionSettingsInteractor,
    private val startupInteractor: StartupInteractor,
    private val appLocationProvider: AppLocationProvider
) : BaseMoxyActivityPresenter<SelectOrderTypeMvpView>() {

    /**
     * Each starts out disposed, so calling dispose() before the first subscription does nothing,
     * and detachView disposes all three. geoZoneDisposable holds the reverse-geocoding
     * subscription from mapMoved, not the checkGeoZone request.
     */
    private var geoZonesDisposable: Disposable = Disposables.disposed()
    private var restaurantDisposable: Disposable = Disposables.disposed()
    private var geoZoneDisposable: Disposable = Disposables.disposed()

    /**
     * Holds a deferred selection. It is written when a choice falls in another region and read by
     * onClearCartConfirmed, where selectAddress decides whether the address path or the pickup
     * path is replayed.
     */
    private var newRegionId: Long? = null
    private var pickupPoint: PickupPoint? = null
    private var address: Address = Address()
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var selectAddress = false

    /**
     * Holds the markers from the last successful loadData, for findNearestRestaurant. It is empty
     * before then, and also when loadData was asked not to load restaurants.
     */
    private var cachedRestaurants: List<RestaurantMarker> = emptyList()
    /**
     * Limits the shipping-disabled dialog to one showing per presenter instance, however often
     * loadData runs.
     */
    private var shippingDisabledShown = false

    /**
     * The subscriptions from mapMoved and loadRestaurantById are not registered with
     * unsubscribeOnDetach, so these explicit disposals are what stop them once the view detaches.
     */
    override fun detachView(view: SelectOrderTypeMvpView) {
        super.detachView(view)
        geoZonesDisposable.dispose()
        restaurantDisposable.dispose()
        geoZoneDisposable.dispose()
    }

    fun loadData(positionInRegionCenter: Boolean, loadRestaurants: Boolean) {
        // Registers a rerun of this same call, with the same arguments, as the attachment task.
        // The task is removed again on success and on error.
        setAttachmentTask { loadData(positionInRegionCenter, loadRestaurants) }
        val restaurants: Single<List<RestaurantMarker>>
        if (loadRestaurants) {
            restaurants = restaurantRepository.getRestaurantMarkersFromServer()
        } else {
            // Without markers, an empty list keeps the zip below uniform, and cachedRestaurants is
            // then reset to empty.
            restaurants = Single.just(emptyList())
        }
        // The steps run in order: the camera is positioned on the main thread, then startup data
        // is updated (mapped to Empty so flatMap can chain), then the region, the region list and
        // the markers are fetched together.
        val data = positionMapOnCurrentSelection()
            .observeOn(appSchedulers.io())
            .flatMap { startupInteractor.updateData().toSingleDefault(Empty) }
            .flatMap {
                // zip waits for all three sources. If any one fails, the error handler runs and
                // the view is not updated.
                Single.zip(regionRepository.currentRegion,
                    regionRepository.getRegions(), restaurants, Function3 { t1, t2, t3 ->
                        Triple(t1, t2, t3)
                    })
            }
            .observeOn(appSchedulers.mainThread())
        data.subscribe({
            removeAttachmentTask()
            val currentRegion: Region = it.first
            val allRegions: List<Region> = it.second
            val allRestaurants = it.third
            cachedRestaurants = allRestaurants
            // Only regions that offer shipping methods count for the region picker. For example,
            // with three regions where one has no methods, two remain, so the region button is
            // shown.
            val regions = allRegions.filter { it.hasShippingMethods() }
            trySelectPreviousAddress(positionInRegionCenter, currentRegion, allRestaurants)
            viewState.showMarkers(allRestaurants)
            viewState.setRegionName(currentRegion.name
                ?: resourceManager.getString(R.string.select_region))
            viewState.showRegionButton(regions.size > 1, regions)
            // The confirmation flag is set before the region count is checked. With a single
            // region, no default-region confirmation will ever appear, even if more regions appear
            // later.
            if (!Prefs.isRegionConfirmed) {
                Prefs.isRegionConfirmed = true
                if (regions.size > 1) {
                    viewState.showDefaultRegionConfirmation(currentRegion)
                }
            }
            // Only the current region is checked here. Other regions lacking shipping methods are
            // just left out of the picker.
            if (!currentRegion.hasShippingMethods() && !shippingDisabledShown) {
                shippingDisabledShown = true
                viewState.showShippingDisabledDialog()
            }
        }, {
            Timber.e(it)
            removeAttachmentTask()
        }).unsubscribeOnDetach()
    }

    /**
     * Centers the camera at once from the saved OrderDetails: the delivery address coordinates,
     * else the pickup point location, else the region center. A delivery address or pickup point
     * without coordinates leaves the camera unmoved, with no fallback to the region center.
     */
    private fun positionMapOnCurrentSelection(): Single<Region> {
        return regionRepository.currentRegion.subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .doOnSuccess {
                val orderDetails = Prefs.orderDetails
                val userAddress = orderDetails.address

                if (orderDetails.shippingType == ShippingType.DELIVERY && userAddress != null) {
                    val coordinates = userAddress.coordinates
                    if (coordinates != null) {
                        viewState.positionCameraTo(coordinates.latitude, coordinates.longitude)
                    }
                } else {
                    val pickupPoint = orderDetails.pickupPoint

                    if (orderDetails.shippingType == ShippingType.PICKUP && pickupPoint != null) {
                        val location = pickupPoint.location
                        if (location != null) {
                            viewState.positionCameraTo(location.latitude, location.longitude)
                        }
                    } else {
                        it.center?.let { viewState.positionCameraTo(it.latitude, it.longitude) }
                    }
                }
            }
    }

    /**
     * Disposes any earlier geozone load, so only the latest result reaches onGeoZonesLoaded. The
     * GEO_ZONES_TASK key keeps this task apart from the one loadData registers.
     */
    fun loadGeoZones() {
        setAttachmentTask(GEO_ZONES_TASK) { loadGeoZones() }
        geoZonesDisposable.dispose()
        val data = geoZoneRepository.currentRegionGeoZones()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
        geoZonesDisposable = data.subscribe({
            removeAttachmentTask(GEO_ZONES_TASK)
            viewState.onGeoZonesLoaded(it)
        }, {
            Timber.e(it)
            removeAttachmentTask(GEO_ZONES_TASK)
        }).unsubscribeOnDetach()
    }

    /**
     * The loaded restaurant is stored in Prefs.selectedRestaurant before the view sees it.
     * mapMoved disposes restaurantDisposable when the user drags the map, which cancels a load
     * still in flight.
     */
    fun loadRestaurantById(restaurantId: Long) {
        viewState.showRestaurantLoading()
        val data = restaurantRepository.getRestaurantFromServerById(restaurantId)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
        restaurantDisposable = data.subscribe({
            Prefs.selectedRestaurant = it
            viewState.onRestaurantLoaded(it)
        }, {
            Timber.e(it)
            viewState.onRestaurantLoadingError(it)
        })
    }

    /**
     * The geozone lookup and the current region are fetched together, and the UI stays blocked
     * until either outcome. On success, the caller's Address object itself is updated with geozone
     * data, coordinates and a timestamp.
     */
    fun checkGeoZone(latitude: Double, longitude: Double, address: Address) {
        viewState.blockUi()
        val data = Observable.zip(geoZoneRepository.getGeoZoneByLocation(latitude,
            longitude).toObservable(),
            regionRepository.currentRegion.toObservable(),
            BiFunction<GeozoneResponse, Region, Pair<GeozoneResponse, Region>> { geozone, region ->
                Pair(geozone, region)
            })
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
        data.subscribe({
            viewState.unblockUi()
            val geozone = it.first.geozone
            val region = it.second
            GeoZoneAddressSetter.updateAddressWithGeoZone(address, geozone)
            address.coordinates = Coordinates(latitude, longitude)
            address.timestamp = System.currentTimeMillis()
            handleAddressSelection(address, region)
        }, {
            Timber.e(it)
            viewState.unblockUi()
            // If the first API error's meta names another region, the point lies in that region.
            // The arguments are stored so that onClearCartConfirmed can run this check again after
            // the region switch. Any other failure shows the geozone error.
            if (it is ApiException) {
                val error = it.errors.firstOrNull()
                val meta = error?.meta
                val otherRegion = meta?.otherRegion
                if (otherRegion != null) {
                    selectAddress = true
                    // A null region id leaves newRegionId null, and onClearCartConfirmed then sets
                    // no temporary region.
                    newRegionId = otherRegion.id?.toLong()
                    this.latitude = latitude
                    this.longitude = longitude
                    this.address = address
                    showRegionChangeConfirmation(it)
                    return@subscribe
                }
            }
            viewState.showGeoZoneError(it)
        }).unsubscribeOnDetach()
    }

    /**
     * Sets the pending region as the temporary id and clears the cart, then replays whichever
     * selection was deferred. If neither an address nor a pickup point is pending, nothing more
     * happens.
     */
    fun onClearCartConfirmed() {
        newRegionId?.let { regionRepository.setTempRegionId(it) }
        cartManager.clearCart()
        if (selectAddress) {
            checkGeoZone(latitude, longitude, address)
        } else {
            pickupPoint?.let { handlePickupSelection(it) }
        }
    }

    fun handlePickupSelection(point: PickupPoint) {
        // A point outside the current region is deferred. The ApiException built here only routes
        // into showRegionChangeConfirmation, which takes the region name from the exception's
        // error meta.
        if (point.region != regionRepository.currentRegionId()) {
            selectAddress = false
            this.pickupPoint = point
            newRegionId = point.region
            showRegionChangeConfirmation(ApiException(ApiError.UNKNOWN_ERROR))
            return
        }
        viewState.blockUi()
        val data = regionRepository.currentRegion
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
        data.subscribe({
            viewState.unblockUi()
            handlePickupSelection(point, it)
        }, { viewState.unblockUi(); Timber.e(it) }).unsubscribeOnDetach()
    }

    /**
     * The dialog depends on the cart: an empty cart only asks to change region, while a non-empty
     * cart asks to clear the cart. The region name comes from the first API error's meta, or is an
     * empty string.
     */
    private fun showRegionChangeConfirmation(it: Throwable) {
        val otherRegion = (it as? ApiException)?.errors?.firstOrNull()?.meta?.otherRegion?.name
            ?: ""
        if (cartManager.items.isEmpty()) {
            viewState.showRegionChangeConfirmation(otherRegion)
        } else {
            viewState.showClearCartConfirmation(otherRegion)
        }
    }

    /**
     * Requires the region to offer a pickup shipping method. Without one, it logs and returns, and
     * the selection never finishes. Pickup clears the delivery address in both OrderDetails and
     * Prefs.userAddress, and uses the point's id as geoZoneRestaurantId.
     */
    private fun handlePickupSelection(pickupPoint: PickupPoint, region: Region) {
        val shippingMethod = region.shippingMethods.firstOrNull { it.type == ShippingType.PICKUP }
        if (shippingMethod == null) {
            Timber.wtf("No pickup shipping method")
            return
        }

        val orderDetails = getOrderDetailsObject()
        orderDetails.shippingType = ShippingType.PICKUP
        orderDetails.shippingMethodId = shippingMethod.id
        orderDetails.pickupPoint = pickupPoint
        orderDetails.address = null

        Prefs.userAddress = null
        Prefs.orderDetails = orderDetails
        Prefs.geoZoneRestaurantId = pickupPoint.id
        addressSelected()
    }

    private fun handleAddressSelection(address: Address, region: Region) {
        // An address with empty text is rejected. The error is shown only when the saved shipping
        // type is not pickup, so a pickup user gets no message.
        if (!isValid(address)) {
            if (Prefs.orderDetails.shippingType != ShippingType.PICKUP) {
                viewState.showAddressValidError()
            }
            return
        }

        // OrderDetails is read from Prefs, and changes take effect only once assigned back to
        // Prefs.orderDetails below.
        val orderDetails = getOrderDetailsObject()
        val shippingMethod =
            region.shippingMethods.firstOrNull { it.type == ShippingType.DELIVERY }

        if (shippingMethod == null) {
            Timber.wtf("No delivery shipping method")
            return
        }

        orderDetails.shippingMethodId = shippingMethod.id
        orderDetails.shippingType = ShippingType.DELIVERY
        orderDetails.address = address
        Prefs.orderDetails = orderDetails
        // The geozone and restaurant ids overwrite Prefs only when present, so a null keeps the
        // values stored earlier.
        val geozoneId = address.geozoneId
        if (geozoneId != null) {
            Prefs.lastGeoZoneId = geozoneId
        }
        val restaurantId = address.restaurantId
        if (restaurantId != null) {
            Prefs.geoZoneRestaurantId = restaurantId
        }

        addressSelected()
    }

    /**
     * The settings update and the calculator reload run in parallel. finishAddressSelection runs
     * on success and on error alike, so the UI is unblocked either way.
     */
    private fun addressSelected() {
        viewState.blockUi()
        val data = Single.zip(
            regionSettingsInteractor.updateSettings().toSingleDefault(Empty),
            cartManager.reloadCalculatorSingle(),
            BiFunction { _: Empty, _: Empty -> Empty }
        )
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
        data.subscribe({
            finishAddressSelection()
        }, {
            Timber.e(it)
            finishAddressSelection()
        }).unsubscribeOnDetach()
    }

    private fun finishAddressSelection() {
        // Makes a region chosen through setTempRegionId permanent. onBackPressed clears that
        // temporary id instead.
        regionRepository.applyTempRegionId()
        Prefs.addressSelected = true
        viewState.onAddressSelected()
        viewState.unblockUi()
    }

    private fun isValid(address: Address): Boolean {
        // An address counts as valid only when its formatted text is not empty. Coordinates and
        // geozone are not checked.
        return address.address().isNotEmpty()
    }

    private fun getOrderDetailsObject(): OrderDetails {
        return Prefs.orderDetails
    }

    /**
     * With positionInRegionCenter, the camera animates to the region center. Otherwise, a delivery
     * address with coordinates is used. A pickup point found among the loaded markers loads that
     * restaurant instead of moving the camera. Every other case falls back to the region center.
     */
    private fun trySelectPreviousAddress(
        positionInRegionCenter: Boolean,
        currentRegion: Region,
        allRestaurants: List<RestaurantMarker>
    ) {
        if (positionInRegionCenter) {
            currentRegion.center?.let {
                viewState.animateCameraTo(it.latitude, it.longitude)
            }
            return
        }
        val orderDetails = getOrderDetailsObject()
        val userAddress = orderDetails.address

        if (orderDetails.shippingType == ShippingType.DELIVERY && userAddress != null) {
            val coordinates = userAddress.coordinates
            if (coordinates != null) {
                viewState.animateCameraTo(coordinates.latitude, coordinates.longitude)
                return
            }
        } else {
            val pickupPoint = orderDetails.pickupPoint
            if (orderDetails.shippingType == ShippingType.PICKUP && pickupPoint != null) {
                // When loadData skipped the markers, the list is empty, so this branch never loads
                // the pickup restaurant.
                if (allRestaurants.any { it.id == pickupPoint.id }) {
                    loadRestaurantById(pickupPoint.id)
                    return
                }
            }
        }

        currentRegion.center?.let {
            viewState.animateCameraTo(it.latitude, it.longitude)
        }
    }

    /**
     * A location failure that can be resolved through settings is handed to the view. Other
     * failures are only logged.
     */
    fun setCurrentLocation() {
        appLocationProvider.getSingleLocation()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.positionCameraOnMyLocation(it.latitude, it.longitude)
            }, {
                Timber.e(it)
                if (it is LocationSettingsException && it.resolvableApiException != null) {
                    viewState.tryResolveLocationException(it.resolvableApiException)
                }
            }).unsubscribeOnDetach()
    }

    /**
     * A drag by the user cancels any pending restaurant load. In pickup mode no address is looked
     * up. Each call disposes the previous lookup, so only the last position within the delay
     * produces an address. The loading model is emitted first.
     */
    fun mapMoved(latitude: Double, longitude: Double, movedByUser: Boolean, isPickupMode: Boolean) {
        if (movedByUser) {
            restaurantDisposable.dispose()
        }
        if (isPickupMode) {
            return
        }
        geoZoneDisposable.dispose()
        // Reverse geocoding starts only after the map has stayed still for a short delay
        val address = Observable.timer(500, TimeUnit.MILLISECONDS, appSchedulers.computation())
            .flatMapSingle { geoCoderRepository.getAddress(latitude, longitude) }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .map {
                // The fourth argument is false for a resolved address, unlike true in
                // loadingAddressModel. The coordinates come from the geocoder result, not from the
                // method arguments.
                AddressModel(
                    it.city,
                    it.street,
                    it.building,
                    false,
                    it.latitude,
                    it.longitude
                )
            }
            .startWith(loadingAddressModel())

        geoZoneDisposable = address.subscribe({
            viewState.setAddress(it)
        }, {
            Timber.e(it)
            // A failed lookup shows empty fields with the loading flag off, replacing the loading
            // model.
            viewState.setAddress(errorAddressModel())
        })
    }

    /**
     * The fourth argument true marks the address as still loading.
     */
    private fun loadingAddressModel() = AddressModel(
        "", "", "", true
    )

    private fun errorAddressModel() = AddressModel("", "", "", false)


    /**
     * Relies on cachedRestaurants, so it works only after loadData fetched markers. With no marker
     * to pick, an IllegalStateException goes to the default error handler.
     */
    fun loadNearestRestaurant() {
        val nearestRestaurant = appLocationProvider.getSingleLocation()
            .flatMap {
                val nearestRestaurant = findNearestRestaurant(it)
                if (nearestRestaurant != null) {
                    Observable.just(nearestRestaurant)
                } else {
                    Observable.error(IllegalStateException())
                }
            }
            .subscribeOn(appSchedulers.computation())
            .observeOn(appSchedulers.mainThread())
        nearestRestaurant.subscribe(
            { loadRestaurantById(it.id) },
            RxUtils.defaultError()).unsubscribeOnDetach()
    }

    /**
     * Sorts markers by distance from the location. Markers without coordinates get
     * Float.MAX_VALUE, so they come last. For example, with markers at 800 m, at 200 m and one
     * without coordinates, the one at 200 m is returned. It returns null only for an empty list.
     */
    private fun findNearestRestaurant(location: Location): RestaurantMarker? {
        return cachedRestaurants.sortedBy {
            val coordinates = it.coordinates
            coordinates?.let {
                location.distanceTo(Utils.makeLocation(it.latitude, it.longitude))
            } ?: Float.MAX_VALUE
        }.firstOrNull()
    }

    /**
     * Choosing the current region does nothing. A non-empty cart needs confirmation before the
     * change.
     */
    fun onRegionSelected(region: Region) {
        if (region.id == regionRepository.currentRegionId()) {
            return
        }
        if (cartManager.items.isNotEmpty()) {
            viewState.showRegionChangeAndClearCartConfirmation(region)
        } else {
            onRegionChangeConfirmed(region)
        }
    }

    /**
     * The new region stays temporary until finishAddressSelection applies it or onBackPressed
     * clears it. The cart is cleared even when it is already empty.
     */
    fun onRegionChangeConfirmed(region: Region) {
        cartManager.clearCart()
        regionRepository.setTempRegionId(region.id)
        region.center?.let {
            viewState.animateCameraTo(it.latitude, it.longitude)
        }
        viewState.setRegionName(region.name ?: "")
        viewState.onRegionChanged()
    }

    fun onBackPressed() {
        // Leaving the screen discards a region that was chosen but never applied.
        regionRepository.setTempRegionId(null)
    }

    companion object {
        /**
         * Key for the geozone attachment task, keeping it apart from the default task that
         * loadData uses.
         */
        private const val GEO_ZONES_TASK = 1
    }
}
