/*
 * Decides on startup whether the splash screen leads to the map or to the menu. prepareAppData
 * first drops a saved user address that is more than four hours old. It then runs loadStartupData,
 * which refreshes startup data and region settings alongside a minimum-duration timer, and
 * afterwards asks shouldOpenMap. shouldOpenMap weighs active orders and the last order's shipping
 * type, re-checking the saved delivery address against geozones through validateGeoZone. That
 * check can switch region once through handleOtherRegion and retry.
 */
package com.telvavik.deliveryguru.ui.splash

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.GeoZoneAddressSetter
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Single
import io.reactivex.functions.Function3
import org.joda.time.DateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class SplashPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val bonusPointsInteractor: RegionSettingsInteractor,
        private val geoZoneRepository: GeoZoneRepository,
        private val cartManager: CartManager,
        private val orderRepository: OrderRepository,
        private val startupInteractor: StartupInteractor,
        private val regionRepository: RegionRepository
) : BaseMoxyActivityPresenter<SplashMvpView>() {

    companion object {
        private const val MIN_SPLASH_DURATION = 1500L
    }

    fun prepareAppData() {
        checkIsAddressExpired()
        loadStartupData()
    }

    fun loadStartupData() {
        // Registers this same call as the attachment task; both result branches remove it once an
        // outcome arrives.
        setAttachmentTask { loadStartupData() }

        // zip waits for all three sources, so the splash lasts at least 1500 ms even when both
        // requests finish sooner.
        val minDurationSingle = Single.timer(MIN_SPLASH_DURATION, TimeUnit.MILLISECONDS, appSchedulers.computation())

        // Each Completable is turned into a Single emitting Empty so it can join the zip.
        val requestSettingsSingle = startupInteractor.updateData()
                .toSingleDefault(Empty)

        val updatePointsSettingsSingle = bonusPointsInteractor.updateSettings()
                .toSingleDefault(Empty)

        // If either update fails, zip fails, shouldOpenMap is skipped and the error branch runs.
        Single.zip(minDurationSingle, requestSettingsSingle, updatePointsSettingsSingle,
                Function3<Long, Empty, Empty, Empty> { _, _, _ -> Empty })
                .flatMap { shouldOpenMap() }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ isMapScreenOpen ->
                    removeAttachmentTask()
                    // Opening the map clears addressSelected so the address must be picked again
                    // there.
                    if (isMapScreenOpen) {
                        Prefs.addressSelected = false
                        viewState.openMap()
                    } else {
                        // The calculator is reloaded before the menu opens.
                        cartManager.reloadCalculator()
                        viewState.openMenu()
                    }
                }, { e ->
                    Timber.e(e)
                    removeAttachmentTask()
                    viewState.onError(e)
                }).unsubscribeOnDetach()
    }

    private fun checkIsAddressExpired() {
        // Example: a timestamp of 10:00 expires at 14:00, so a launch at 14:01 clears the address,
        // while a timestamp of zero or less never expires.
        Prefs.userAddress?.let { address ->
            val addressExpirationTime = DateTime(address.timestamp)
                    .plusHours(4)
                    .millis

            if (address.timestamp > 0 && System.currentTimeMillis() > addressExpirationTime) {
                Prefs.userAddress = null
            }
        }
    }

    /**
     * 1. If user has active orders -> validate the saved delivery address, then open menu
     * whatever the result.
     * 2. If user has no active orders and last order wasn't delivery -> should open map.
     * 3. If user has no active orders and last order was delivery -> validate the saved address
     * with our GeoZones; open menu if it is valid, otherwise open map.
     */
    private fun shouldOpenMap(): Single<Boolean> {
        // With no active orders, the result depends on the last order's shipping type and on
        // whether its address still validates.
        return orderRepository.hasActiveOrders().flatMap { hasActiveOrders ->
            if (hasActiveOrders) {
                // With active orders the validation runs only for its side effects, with region
                // switching off, and the answer is false whether it succeeds or fails.
                return@flatMap validateGeoZone(false)
                        .map { false }
                        .onErrorReturnItem(false)
            }

            val lastOrderDetails = Prefs.orderDetails

            // Any shipping type other than DELIVERY opens the map without a network call.
            if (lastOrderDetails.shippingType != ShippingType.DELIVERY) {
                Single.just(true)
            } else {
                // Region switching is allowed here; success opens the menu and any remaining error
                // opens the map.
                validateGeoZone(true)
                        .map { false }
                        .onErrorReturnItem(true)
            }
        }
    }

    /**
     * Resolves the saved order address's coordinates to a geozone, storing the result on success.
     */
    private fun validateGeoZone(canChangeRegion: Boolean): Single<GeozoneResponse> {
        val orderDetails = Prefs.orderDetails

        val disposable = orderDetails.address?.let { address ->
            address.coordinates?.let { coordinates ->
                return@let geoZoneRepository.getGeoZoneByLocation(coordinates.latitude, coordinates.longitude)
                        .doOnSuccess { response ->
                            GeoZoneAddressSetter.updateAddressWithGeoZone(address, response.geozone)

                            // Refreshing the timestamp restarts the four-hour window that
                            // checkIsAddressExpired enforces.
                            address.timestamp = System.currentTimeMillis()

                            // The updated address is assigned back and saved to Prefs.
                            orderDetails.address = address
                            Prefs.orderDetails = orderDetails

                            // Only non-null ids overwrite the stored values.
                            address.geozoneId?.let { id -> Prefs.lastGeoZoneId = id }
                            address.restaurantId?.let { id -> Prefs.geoZoneRestaurantId = id }
                        }
                        .onErrorResumeNext { e ->
                            if (canChangeRegion && handleOtherRegion(e)) {
                                // The retry passes false, so at most one region switch happens per
                                // call, and it reads Prefs.orderDetails again.
                                validateGeoZone(false)
                            } else {
                                Single.error(e)
                            }
                        }
            }
        }

        // Without an address or coordinates the result is an error, which callers map to their
        // fallback answer.
        return disposable ?: Single.error(IllegalStateException("no coordinates"))
    }

    private fun handleOtherRegion(e: Throwable): Boolean {
        // A region switch happens only for an ApiException whose first error's meta names another
        // region.
        if (e is ApiException) {
            val otherRegion = e.errors
                    ?.firstOrNull()
                    ?.meta
                    ?.otherRegion

            if (otherRegion != null) {
                cartManager.clearCart()
                // The cart is cleared before the switch, and a missing region id falls back to 0.
                regionRepository.setRegionId(otherRegion.id?.toLong() ?: 0L)
                return true
            }
        }
        return false
    }

}
