/*
 * Runs a map screen where the user picks a delivery address by moving the map under a fixed pin,
 * or picks a restaurant marker for pickup, and passes the choice to the presenter. The activity is
 * the MVP view: it forwards map movement, button taps and permission results to
 * SelectOrderTypePresenter, and the presenter calls back through the overridden view methods to
 * draw geo zones and markers, fill the address and restaurant cards, move the camera and show
 * dialogs. The Mode extra set by createIntent decides the layout: PICKUP hides the pin, the
 * address sheet and the accept button, and skips loading geo zones. Restaurant markers and the
 * first data load only start once the map style has loaded, so marker calls made earlier are
 * skipped by the null-safe restaurantMarkers. The touch listener, the camera listener and the
 * restaurant card listener share the userMapMovement and needResetMapInsets flags.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Coordinates
import com.telvavik.deliveryguru.data.api.models.GeoZonesResponse
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.databinding.ActivitySelectOrderTypeByAddressBinding
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.ui.checkout.shipping.map.AddressSessionStore
import com.telvavik.deliveryguru.ui.checkout.shipping.map.views.AddressModel
import com.telvavik.deliveryguru.ui.checkout.shipping.map.views.AddressViewWithFields
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.widget.px
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.dp
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

/**
 * Hilt entry point; the presenter is not field-injected but pulled from AppActivityComponent
 * inside providePresenter, which the MVP library calls when it creates the presenter.
 */
@AndroidEntryPoint
class SelectOrderTypeActivity : Hilt_SelectOrderTypeActivity(), SelectOrderTypeMvpView {

    @InjectPresenter
    lateinit var presenter: SelectOrderTypePresenter

    @ProvidePresenter
    fun providePresenter(): SelectOrderTypePresenter {
        // The presenter comes from the activity-scoped Hilt component, so its dependencies follow
        // this activity's component.
        return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).selectOrderTypePresenter()
    }

    /**
     * Wraps the address sheet's views and the accept button; setAddress pushes each new
     * AddressModel into it.
     */
    private lateinit var addressView: AddressViewWithFields
    /**
     * Point, polygon and polyline managers are created in initMap, so they can only be touched
     * after onCreate has run initMap.
     */
    private lateinit var markerManager: PointAnnotationManager
    private lateinit var polygonManager: PolygonAnnotationManager
    private lateinit var polylineManager: PolylineAnnotationManager

    /**
     * Null until the map style finishes loading; every use goes through ?. so calls made before
     * that are dropped.
     */
    private var restaurantMarkers: RestaurantMarkers? = null

    internal lateinit var restaurantCard: RestaurantCard

    /**
     * Job started when the restaurant card hides; it is cancelled on the next visibility change so
     * a pending run cannot act on a newer sheet state.
     */
    private var addressCardHiddenJob: Job? = null

    /**
     * Set when the restaurant card hides; the next touch on the map clears the camera padding that
     * animateCameraInternal added for the card.
     */
    private var needResetMapInsets = false
    /**
     * Becomes true when the back arrow is shown; it is read in initMap when AddressViewWithFields
     * is built.
     */
    private var clearing = false

    /**
     * True while a finger is down on the map (any action other than ACTION_UP), so camera changes
     * can be told apart from programmatic moves.
     */
    private var userMapMovement = false

    /**
     * Holds the last address accepted by setAddress; onAcceptClicked and the address search button
     * read it.
     */
    private val sessionStore = AddressSessionStore()

    /**
     * Read from the PARAM_MODE extra; NORMAL is the fallback when the extra is missing.
     */
    enum class Mode {
        NORMAL,
        DELIVERY,
        PICKUP
    }

    /**
     * Starts already disposed so onDestroy can dispose it with no null check.
     */
    private var disposeMapChanges: Disposable = Disposables.disposed()

    /**
     * Starts disposed so onDestroy can dispose it even if no permission request ever ran; each new
     * request replaces it.
     */
    internal var permissionDisposable: Disposable = Disposables.disposed()

    private fun showBackButton(): Boolean {
        return intent?.extras?.getBoolean(PARAM_SHOW_BACK_ARROW, false) == true
    }

    /**
     * PICKUP always centres on the region, whatever the extra says; e.g. mode PICKUP with the
     * extra false still gives true.
     */
    private fun positionInRegionCenter(): Boolean {
        return intent?.extras?.getBoolean(PARAM_POSITION_IN_REGION_CENTER, false) == true || mode() == Mode.PICKUP
    }

    /**
     * Returns Serializable rather than Mode, so callers compare it with Mode constants by
     * equality.
     */
    private fun mode(): Serializable {
        return intent?.extras?.getSerializable(PARAM_MODE) ?: Mode.NORMAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before initMap and the other set-up calls, which all read it.
        binding = ActivitySelectOrderTypeByAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the back-arrow check below, so AddressViewWithFields receives clearing as it
        // stands at this point.
        initMap()
        setBackPressedHandler()
        if (showBackButton()) {
            binding.backButton.visibility = View.VISIBLE
            binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // Marks the screen as opened with a back arrow.
            clearing = true
        }
        binding.pinView.visibility = if (mode() != Mode.PICKUP) View.VISIBLE else View.GONE
        // The entrance and intercom fields are shown only when the chosen currency is RUB.
        binding.addressBottomSheet.entranceIntercomContainer.visibility = if (Prefs.currency == Currency.RUB) View.VISIBLE else View.GONE
        // Must run after the pin set-up and before any callback that reads
        // addressBottomSheetBehavior or restaurantCard.
        initBottomSheetBehavior()

        binding.addressBottomSheet.addressButton.setOnClickListener {
            // Opens address search prefilled with the current address text, or an empty query when
            // no address was chosen yet.
            AddressSearchActivity.startActivityForResult(this, sessionStore.address?.getAddress() ?: "")
        }
        binding.acceptButton.setOnClickListener {
            onAcceptClicked()
        }

        // The skip button is offered only until an address has been selected once.
        binding.skipAddressButton.visibility = if (Prefs.addressSelected) View.GONE else View.VISIBLE
        binding.skipAddressButton.setOnClickListener {
            Analytics.logSkipAddressOnMap()
            // Skipping goes straight to the menu, the same path the presenter uses after a
            // confirmed address.
            onAddressSelected()
        }

        binding.myLocationButton.setOnClickListener {
            presenter.setCurrentLocation()
        }
        initPreloader()

        binding.restaurantBottomSheet.restaurantView.showHandle()

        // Asks for notification permission each time the activity is created; the result is
        // ignored.
        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // The launcher is registered during onCreate, which the activity result API requires
        // before the activity starts.
        val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        }

        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Set in initBottomSheetBehavior; the camera, accept and card callbacks all change its state.
     */
    internal lateinit var addressBottomSheetBehavior: BottomSheetBehavior<NestedScrollView>

    private fun initBottomSheetBehavior() {
        addressBottomSheetBehavior = BottomSheetBehavior.from(binding.addressBottomSheet.addressBottomSheet)
        // In PICKUP the address sheet is hideable and starts hidden; otherwise it is pinned in the
        // collapsed state and cannot be swiped away.
        if (mode() == Mode.PICKUP) {
            addressBottomSheetBehavior.isHideable = true
            addressBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            binding.acceptButton.visibility = View.GONE
        } else {
            addressBottomSheetBehavior.isHideable = false
            addressBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // The card is created here because it needs the final mode and a listener bound to this
        // activity.
        restaurantCard = RestaurantCard(binding, mode() == Mode.PICKUP, RestaurantCardListener())
    }

    /**
     * Keeps the address sheet, pin and accept button in step with the restaurant card: only one of
     * the card and the address sheet is shown at a time.
     */
    inner class RestaurantCardListener : RestaurantCard.Listener {

        override fun onVisibilityChanged(visible: Boolean) {
            // Hiding the card drops the marker selection and asks for the camera padding to be
            // cleared on the next touch.
            if (!visible) {
                restaurantMarkers?.unselectRestaurant()
                needResetMapInsets = true
            }

            // In PICKUP the pin, accept button and address sheet stay hidden, so nothing below
            // applies.
            if (mode() == Mode.PICKUP) return
            binding.pinView.visibility = if (!visible && mode() != Mode.PICKUP) View.VISIBLE else View.GONE
            binding.acceptButton.isEnabled = !visible
            binding.acceptButton.visibility = if (visible) View.GONE else View.VISIBLE

            addressCardHiddenJob?.cancel()
            // Showing the card hides the address sheet, which first needs isHideable, and
            // re-anchors the bottom buttons to the restaurant sheet.
            if (visible) {
                addressBottomSheetBehavior.isHideable = true
                addressBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

                val params = binding.bottomButtonsContainer.layoutParams as CoordinatorLayout.LayoutParams
                params.setAnchorId(R.id.restaurantBottomSheet)
                binding.bottomButtonsContainer.layoutParams = params
            } else {
                // Hiding the card brings the address sheet back collapsed, then makes it
                // non-hideable again in a coroutine and anchors the buttons to the address sheet.
                addressBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                addressCardHiddenJob = lifecycleScope.launch {
                    addressBottomSheetBehavior.isHideable = false
                }

                val params = binding.bottomButtonsContainer.layoutParams as CoordinatorLayout.LayoutParams
                params.setAnchorId(R.id.addressBottomSheet)
                binding.bottomButtonsContainer.layoutParams = params
            }
        }

        override fun onAcceptButtonClicked() {
            // Pickup is confirmed with the location of the restaurant currently shown in the card.
            presenter.handlePickupSelection(restaurantCard.point)
        }

        override fun onShowNearestRestaurantClicked() {
            Analytics.logShowNearestRestaurantClick()
            restaurantCard.showLoadingState()
            // The card shows a loading state until the presenter answers; if permission is refused
            // the card is hidden and an error dialog is shown.
            this@SelectOrderTypeActivity.permissionDisposable = RxPermissions(this@SelectOrderTypeActivity)
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).subscribe({ granted ->
                    if (granted) {
                        // Both location permissions were granted, so the presenter can look up the
                        // nearest restaurant.
                        presenter.loadNearestRestaurant()
                    } else {
                        restaurantCard.hideRestaurant()
                        showNoLocationPermissionDialog()
                    }
                }, RxUtils.defaultError())
        }

        fun showNoLocationPermissionDialog() {
            dialogsController.show(
                AppDialogBuilder(this@SelectOrderTypeActivity)
                    .setMessage(R.string.location_permission_error)
                    .addButton(R.string.ok)
                    .build()
            )
        }
    }

    private fun onAcceptClicked() {
        // Two-step accept: a tap while the sheet is not expanded only expands it so the entrance,
        // floor, flat, intercom and comment fields can be filled; the next tap sends the address.
        if (addressBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            addressBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // With no address in sessionStore the tap does nothing.
            sessionStore.address?.let {
                // Missing city, street or house number become empty strings; the typed detail
                // fields are trimmed of surrounding spaces.
                val address = Address(
                    it.city ?: "",
                    it.street ?: "",
                    it.houseNumber ?: "",
                    Coordinates(it.latitude, it.longitude),

                    binding.addressBottomSheet.entrance.text.toString().trim(),
                    binding.addressBottomSheet.floor.text.toString().trim(),
                    binding.addressBottomSheet.flat.text.toString().trim(),
                    binding.addressBottomSheet.intercom.text.toString().trim(),
                    binding.addressBottomSheet.commentView.text.toString().trim()
                )
                // The presenter checks the coordinates against the geo zones before the address is
                // used.
                presenter.checkGeoZone(it.latitude, it.longitude, address)
            }
        }
    }

    private fun initPreloader() {
        val activeColor = ContextCompat.getColor(this@SelectOrderTypeActivity, R.color.AddressSearchMapAddressLoaderColor)
        // The same colour with alpha 0, so the progress gradient fades from transparent to the
        // loader colour.
        val inactiveColor = ColorUtils.setAlphaComponent(activeColor, 0)
        binding.addressBottomSheet.progressView.setGradient(inactiveColor, activeColor)
        binding.addressBottomSheet.progressView.strokeWidth = 9f.px
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles the address search result: the map jumps to the returned address and any
        // non-empty comment is written into the comment field.
        if (requestCode == AddressSearchActivity.ADDRESS_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.extras?.getParcelable<Address?>("arg:address")?.let { address ->
                val addressModel = AddressModel(address.city, address.street, address.building, false, address.coordinates?.latitude ?: 0.0, address.coordinates?.longitude ?: 0.0)
                setAddress(addressModel)
                animateCameraTo(addressModel.latitude, addressModel.longitude)
            }
            data?.extras?.getString("arg:comment")?.let {
                if (it.isNotEmpty() == true) {
                    // Marks the comment as set from the search result before the dialog explains
                    // it to the user.
                    addressView.fixedComment = true
                    binding.addressBottomSheet.commentView.setText(it)
                    showEditAddressDialog()
                }
            }
        }

        // The user accepted the location settings dialog started by tryResolveLocationException,
        // so the current location is requested again.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            presenter.setCurrentLocation()
        }
    }

    private fun showEditAddressDialog() {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_compass)
                .setTitle(R.string.address_comment_title)
                .setMessage(R.string.address_comment_text)
                .addButton(R.string.ok)
                .build()
        )
    }

    private fun initMap() {
        addressView = AddressViewWithFields(
            binding.addressBottomSheet.addressButton,
            binding.addressBottomSheet.nameView,
            binding.addressBottomSheet.progressView,
            binding.acceptButton,
            binding.addressBottomSheet.entrance,
            binding.addressBottomSheet.intercom,
            binding.addressBottomSheet.floor,
            binding.addressBottomSheet.flat,
            binding.addressBottomSheet.commentView,
            clearing
        )

        // Scale bar off and rotation off, so the map always stays north-up.
        binding.mapView.scalebar.enabled = false

        binding.mapView.getMapboxMap().gesturesPlugin { rotateEnabled = false }

        polygonManager = binding.mapView.annotations.createPolygonAnnotationManager()
        polylineManager = binding.mapView.annotations.createPolylineAnnotationManager()

        markerManager = binding.mapView.annotations.createPointAnnotationManager()
        // Markers are always drawn, even where they overlap each other or map labels.
        markerManager.iconAllowOverlap = true
        markerManager.iconIgnorePlacement = true

        val mapStyle = getMapStyle()

        Timber.d("using map style $mapStyle")

        // The style load is asynchronous; permission request, marker set-up and the first data
        // load wait for it because markers need the loaded style.
        binding.mapView.getMapboxMap().loadStyleUri(mapStyle) { style ->

            requestLocationPermission()

            restaurantMarkers = RestaurantMarkers(this, style, markerManager, object : RestaurantMarkers.Listener {
                override fun onRestaurantSelected(restaurantId: Long) {
                    showRestaurantInfo(restaurantId)
                }
            })

            loadData(positionInRegionCenter())
        }

        // Listeners are attached at once, before the style has loaded.
        subscribeToMapChanges()
    }

    /**
     * Chooses a bundled style from the map server and language preferences; e.g. production with
     * arabic gives map_style_arabic.json, while production with english, or any other pair, falls
     * back to map_style.json.
     */
    private fun getMapStyle(): String {
        return if (Prefs.mapServer == "production" && Prefs.mapPrimaryLanguage == "arabic") {
            "asset://map_style_arabic.json"
        } else if (Prefs.mapServer == "stage" && Prefs.mapPrimaryLanguage == "english") {
            "asset://map_style_stage.json"
        } else if (Prefs.mapServer == "stage" && Prefs.mapPrimaryLanguage == "arabic") {
            "asset://map_style_arabic_stage.json"
        } else {
            "asset://map_style.json"
        }
    }

    /**
     * NORMAL and DELIVERY load geo zones, PICKUP does not; the second flag is true for NORMAL and
     * PICKUP and false only for DELIVERY.
     */
    private fun loadData(positionInRegionCenter: Boolean) {
        if (mode() != Mode.PICKUP) {
            presenter.loadGeoZones()
        }
        presenter.loadData(positionInRegionCenter, mode() != Mode.DELIVERY)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun subscribeToMapChanges() {
        // Local flags shared by the camera and keyboard listeners below.
        var isKeyboardOpen = false
        var wasKeyboardOpen = false

        // Returns false so the map still handles the touch itself; the listener only records
        // whether a finger is down and clears stale insets.
        binding.mapView.setOnTouchListener { _, event ->
            userMapMovement = event.action != MotionEvent.ACTION_UP
            if (needResetMapInsets) {
                resetMapInsets()
                needResetMapInsets = false
            }
            false
        }

        // Camera changes while the keyboard is open are ignored, and so is the first change after
        // it closes, since the layout shifts as the keyboard opens and closes; e.g. open keyboard,
        // two camera events, close keyboard, one event: all three are skipped.
        binding.mapView.getMapboxMap().addOnCameraChangeListener {
            if (isKeyboardOpen) {
                wasKeyboardOpen = true
                Timber.d("map moved with opened keyboard")
                return@addOnCameraChangeListener
            } else if (wasKeyboardOpen) {
                wasKeyboardOpen = false
                Timber.d("map moved after keyboard closed")
                return@addOnCameraChangeListener
            }
            Timber.d("map moved $userMapMovement")
            // A drag by the user closes any shown restaurant, so the card does not stay over a
            // moved map.
            if (userMapMovement) {
                restaurantMarkers?.unselectRestaurant()
                restaurantCard.hideRestaurant()
            }
            // Every other camera change, user-driven or animated, reports the new centre to the
            // presenter.
            presenter.mapMoved(
                binding.mapView.getMapboxMap().cameraState.center.latitude(),
                binding.mapView.getMapboxMap().cameraState.center.longitude(),
                userMapMovement,
                mode() == Mode.PICKUP
            )
        }

        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            isKeyboardOpen = isOpen
        }
    }

    private fun requestLocationPermission() {
        // The request waits until the activity is resumed, since the permission dialog needs a
        // foreground activity.
        lifecycleScope.launch {
            lifecycle.whenResumed {
                permissionDisposable = RxPermissions(this@SelectOrderTypeActivity)
                    .request(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).subscribe({ granted ->
                        if (granted) {
                            enableLocationComponent()
                        }
                    }, RxUtils.defaultError())
            }
        }
    }

    internal fun enableLocationComponent() {
        binding.mapView.location.updateSettings { enabled = true }
    }

    override fun showMarkers(markers: List<RestaurantMarker>) {
        // With no markers the sheet asks only for an address and peeks at 104 dp; with markers it
        // also offers restaurants and peeks at 120 dp.
        if (markers.isEmpty()) {
            binding.addressBottomSheet.headerTextView.setText(R.string.select_delivery_address)
            addressBottomSheetBehavior.peekHeight = dp(104)

        } else {
            binding.addressBottomSheet.headerTextView.setText(R.string.select_delivery_address_or_restaurant)
            addressBottomSheetBehavior.peekHeight = dp(120)
            restaurantMarkers?.showMarkers(markers)
        }
    }

    override fun showRestaurantLoading() {
        restaurantCard.showLoadingState()
    }

    override fun onRestaurantLoadingError(e: Throwable) {
        restaurantCard.hideRestaurant()
    }

    internal fun showRestaurantInfo(restaurantId: Long) {
        presenter.loadRestaurantById(restaurantId)
    }

    /**
     * The card is filled first; the marker is selected and the camera moved only if the restaurant
     * has coordinates.
     */
    override fun onRestaurantLoaded(restaurant: RestaurantFromServer) {
        Timber.d("onRestaurantLoaded")
        restaurantCard.show(restaurant)
        restaurant.coordinates?.let {
            restaurantMarkers?.selectRestaurant(restaurant.id)
            // The card is visible at this point, so animateCameraInternal pads the camera by the
            // card's peek height.
            animateCameraTo(it.latitude, it.longitude)
        }
    }

    override fun showAddressValidError() {
        Toast.makeText(this, R.string.check_address, Toast.LENGTH_LONG).show()
    }

    override fun onAddressSelected() {
        // Clears the task, so the back button from the menu does not return to this map.
        startActivity(Intent(this@SelectOrderTypeActivity, MenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Releases both Rx subscriptions and the marker manager before the activity is torn down.
     */
    override fun onDestroy() {
        disposeMapChanges.dispose()
        permissionDisposable.dispose()
        markerManager.onDestroy()
        super.onDestroy()
    }

    override fun showGeoZoneError(throwable: Throwable) {
        // Only ApiException errors get the full-screen error; other errors show nothing.
        if (throwable is ApiException) {
            errorsController.showFullScreenError(throwable, getString(R.string.back_to_map), false) {
                Timber.d(throwable)
            }
        }
    }

    override fun showClearCartConfirmation(regionName: String) {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_moon)
                .setTitle(getString(R.string.clear_cart_confirmation, regionName))
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.common_yes) { presenter.onClearCartConfirmed() }
                .build()
        )
    }

    override fun showRegionChangeConfirmation(regionName: String) {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_moon)
                .setTitle(getString(R.string.region_change_confirmation, regionName))
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.common_yes) { presenter.onClearCartConfirmed() }
                .build()
        )
    }

    override fun onGeoZonesLoaded(response: GeoZonesResponse) {
        // Old zones are removed first so a reload does not stack duplicate shapes.
        polygonManager.deleteAll()
        polylineManager.deleteAll()
        val fillColor = ContextCompat.getColor(this, R.color.GeoZoneFillColor)
        val strokeColor = ContextCompat.getColor(this, R.color.GeoZoneBorderColor)
        // Each zone's polygon is a list of rings; the fill is one Polygon and each ring is also
        // drawn as a 2-pixel-wide border polyline.
        for (region in response.zones) {
            // GeoJSON points take longitude first, so each coordinate is swapped from
            // latitude/longitude order.
            val polygon = Polygon.fromLngLats(
                region.polygon.map { list ->
                    list.map { point ->
                        Point.fromLngLat(point.longitude, point.latitude)
                    }
                }
            )
            polygonManager.create(
                PolygonAnnotationOptions()
                    .withGeometry(polygon)
                    .withFillColor(fillColor)
                    .withFillOutlineColor(strokeColor)
            )

            region.polygon.forEach { list ->
                val polyline = LineString.fromLngLats(
                    list.map { point ->
                        Point.fromLngLat(point.longitude, point.latitude)
                    }
                )
                polylineManager.create(
                    PolylineAnnotationOptions()
                        .withGeometry(polyline)
                        .withLineWidth(2.0)
                        .withLineColor(strokeColor)
                )
            }
        }
    }

    override fun animateCameraTo(latitude: Double, longitude: Double) {
        animateCameraInternal(latitude, longitude)
    }

    /**
     * Centres on the user's location at zoom 15, closer than the default 10 used elsewhere.
     */
    override fun positionCameraOnMyLocation(latitude: Double, longitude: Double) {
        animateCameraInternal(latitude, longitude, zoom = 15.0)
    }

    /**
     * Bottom padding equals the card's peek height when the card is visible, so the target lands
     * in the visible part above it; e.g. a 300-pixel peek gives EdgeInsets(0, 0, 300, 0), with 0
     * when the card is hidden.
     */
    private fun animateCameraInternal(latitude: Double, longitude: Double, zoom: Double = DEFAULT_ZOOM) {
        val bottomSheetPeekHeight = if (restaurantCard.isVisible) restaurantCard.peekHeight() else 0
        Timber.d("bottomPadding = $bottomSheetPeekHeight")

        val cameraOptions = CameraOptions.Builder()
            .padding(EdgeInsets(0.0, 0.0, bottomSheetPeekHeight.toDouble(), 0.0))
            .center(Point.fromLngLat(longitude, latitude))
            .zoom(zoom)
            .build()

        // Eases over 2500 ms; each frame of the move fires the camera listener, which reports to
        // the presenter.
        binding.mapView.getMapboxMap().easeTo(cameraOptions, MapAnimationOptions.Builder().duration(2500).build())
    }

    /**
     * Same padding rule as animateCameraInternal, but jumps at once with no animation.
     */
    override fun positionCameraTo(latitude: Double, longitude: Double) {
        val bottomSheetPeekHeight = if (restaurantCard.isVisible) restaurantCard.peekHeight() else 0
        Timber.d("bottomPadding = $bottomSheetPeekHeight")

        val cameraOptions = CameraOptions.Builder()
            .padding(EdgeInsets(0.0, 0.0, bottomSheetPeekHeight.toDouble(), 0.0))
            .center(Point.fromLngLat(longitude, latitude))
            .zoom(DEFAULT_ZOOM)
            .build()

        binding.mapView.getMapboxMap().setCamera(cameraOptions)
    }

    override fun tryResolveLocationException(e: ResolvableApiException) {
        // Shows the system settings dialog; its result comes back to onActivityResult with
        // REQUEST_CHECK_SETTINGS.
        e.startResolutionForResult(this@SelectOrderTypeActivity, REQUEST_CHECK_SETTINGS)
    }

    /**
     * Clears zones and markers from the old region, then reloads with the camera placed in the new
     * region's centre.
     */
    override fun onRegionChanged() {
        polygonManager.deleteAll()
        polylineManager.deleteAll()
        restaurantMarkers?.clear()
        loadData(true)
    }

    /**
     * Both the sheet views and sessionStore get the address, so onAcceptClicked later reads the
     * same value that is on screen.
     */
    override fun setAddress(address: AddressModel) {
        addressView.accept(address)
        sessionStore.accept(address)
    }

    override fun showRegionButton(visible: Boolean, regions: List<Region>) {
        binding.regionButton.visibility = if (visible) View.VISIBLE else View.GONE
        // Before the picker opens, the address sheet is collapsed and the restaurant card hidden;
        // the picker is given half the content height.
        binding.regionButton.setOnClickListener {
            addressBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            restaurantCard.hideRestaurant()
            dialogsController.show(
                RegionPickerDialogBuilder.create(
                    this@SelectOrderTypeActivity,
                    regions,
                    binding.contentContainer.height / 2
                ) { region -> presenter.onRegionSelected(region) }
            )
        }
    }

    override fun showRegionChangeAndClearCartConfirmation(region: Region) {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_moon)
                .setTitle(R.string.region_change_and_cart_clear_confirmation)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.clear) { presenter.onRegionChangeConfirmed(region) }
                .build()
        )
    }

    override fun setRegionName(text: String?) {
        binding.regionButton.text = text
    }

    override fun showShippingDisabledDialog() {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_closed)
                .setTitle(R.string.shipping_methods_disabled)
                .addButton(R.string.ok)
                .build()
        )
    }

    override fun showDefaultRegionConfirmation(region: Region) {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_pin_dialog)
                .setTitle(getString(R.string.is_your_region, region.name))
                .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
                .addButton(R.string.correct)
                .addButton(R.string.change_region) { binding.regionButton.callOnClick() }
                .build()
        )
    }

    private fun resetMapInsets() {
        // Only the padding is set, so centre and zoom stay where they are.
        val cameraOptions = CameraOptions.Builder().padding(EdgeInsets(0.0, 0.0, 0.0, 0.0)).build()
        binding.mapView.getMapboxMap().setCamera(cameraOptions)
    }

    private fun setBackPressedHandler() {
        // Back always tells the presenter and then closes the screen.
        onBackPressedDispatcher.addCallback(this, true) {
            presenter.onBackPressed()
            finish()
        }
    }

    internal lateinit var binding: ActivitySelectOrderTypeByAddressBinding

    companion object {
        private const val PARAM_MODE = "PARAM_MODE"
        private const val PARAM_SHOW_BACK_ARROW = "PARAM_SHOW_BACK_ARROW"
        private const val PARAM_POSITION_IN_REGION_CENTER = "PARAM_POSITION_IN_REGION_CENTER"
        /**
         * Request code used by tryResolveLocationException and checked in onActivityResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 4687
        private const val DEFAULT_ZOOM = 10.0

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, showBackArrow: Boolean = false, positionInRegionCenter: Boolean = false, mode: Mode = Mode.NORMAL) =
            Intent(context, SelectOrderTypeActivity::class.java)
                .putExtra(PARAM_SHOW_BACK_ARROW, showBackArrow)
                .putExtra(PARAM_POSITION_IN_REGION_CENTER, positionInRegionCenter)
                .putExtra(PARAM_MODE, mode)
    }
}
