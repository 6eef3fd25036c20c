/*
 * Drives the map screen shown on a first start against a running backend. Before each test the app
 * is launched and the test waits until the bottom sheet's header shows the loaded prompt. Tests
 * move the camera between fake touch events, tap pins and buttons, or swap in search and location
 * results, then check the sheet's texts, the intents started and what is saved in Prefs: the order
 * details, the address flag and the zone's restaurant.
 */
package com.telvavik.deliveryguru

import android.app.Activity
import android.provider.Settings
import android.view.MotionEvent
import android.widget.EditText
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The map on a first start: a delivery address by moving the map (and its zone check), a restaurant for pickup, address search, the region picker. */
@RunWith(AppTestRunner::class)
class MapTest {
    private lateinit var backend: Backend
    private lateinit var runner: AppRunner
    private lateinit var map: SelectOrderTypeActivity

    @Before
    fun openMap() {
        backend = Backend.start(8089)
        runner = AppRunner()
        runner.launch()
        val loaded = runner.app.getString(R.string.select_delivery_address_or_restaurant)
        // Each step of the chain may be null on early checks, before the screen and its binding
        // exist.
        map = runner.run { (runner.current as? SelectOrderTypeActivity)?.binding?.addressBottomSheet?.headerTextView?.text?.toString() == loaded }
            as SelectOrderTypeActivity
    }

    @After
    fun stop() = backend.stop()

    /** A finger drags the map until [lat],[lon] sits under the pin, then lets go. */
    private fun dragTo(lat: Double, lon: Double) {
        val view = map.binding.mapView
        // The 80-pixel move makes the touch a drag rather than a tap; the camera is set before UP,
        // so the release sees the new centre.
        view.touch(MotionEvent.ACTION_DOWN, view.width / 2f)
        view.touch(MotionEvent.ACTION_MOVE, view.width / 2f + 80f)
        view.getMapboxMap().setCamera(CameraOptions.Builder().center(Point.fromLngLat(lon, lat)).build())
        view.touch(MotionEvent.ACTION_UP, view.width / 2f + 80f)
    }

    /** The restaurant pins of [screen]; they appear once their icons load, and the screen keeps their manager to itself. */
    private fun pins(screen: SelectOrderTypeActivity = map) = SelectOrderTypeActivity::class.java.getDeclaredField("markerManager")
        .apply { isAccessible = true }.get(screen) as PointAnnotationManager

    /** The phone's GPS fix at North Park Lane 8, next to the North Side restaurant. */
    private val northParkLane = Utils.makeLocation(48.1803, 11.5702)

    private fun sheetShows(text: String) {
        // Waits for the geocoded name, then asserts it, so a timeout reports the text actually
        // shown.
        runner.run { map.binding.addressBottomSheet.nameView.text.toString() == text }
        assertEquals(text, map.binding.addressBottomSheet.nameView.text.toString())
    }

    /** A drag leaves the sheet collapsed: the first tap opens its fields, the second sends the address. */
    private fun accept() {
        map.binding.acceptButton.performClick()
        runner.run(500)
        map.binding.acceptButton.performClick()
    }

    @Test
    fun movingTheMapPicksADeliveryAddressInAZone() {
        // This point lies outside every zone: accepting must show the no-delivery message and
        // store neither the address nor the flag.
        dragTo(48.2203, 11.6104)
        sheetShows("Riverside, Quarry Road, 2")
        accept()
        val backToMap = runner.app.getString(R.string.back_to_map)
        runner.run { runner.texts().contains(backToMap) }
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("We do not deliver here", backToMap)))
        assertFalse(Prefs.addressSelected)
        assertNull(Prefs.orderDetails.address)
        runner.click(backToMap)
        // After Back to map the message must be gone.
        runner.run(500)
        assertFalse(runner.texts().contains(backToMap))

        // This point lies in zone 101; accepting stores delivery with that zone's id, sets
        // restaurant 1 for the zone and opens the menu.
        dragTo(48.1412, 11.5663)
        sheetShows("Riverside, Mill Street, 12")
        accept()
        assertEquals(MenuActivity::class.java, runner.run { runner.current is MenuActivity }.javaClass)
        assertTrue(Prefs.addressSelected)
        val details = Prefs.orderDetails
        assertEquals(ShippingType.DELIVERY, details.shippingType)
        assertEquals("Riverside Mill Street 12", details.address!!.address())
        assertEquals(101L, details.address!!.geozoneId)
        assertEquals(1L, Prefs.geoZoneRestaurantId)
    }

    @Test
    fun aRestaurantPinTakenForPickup() {
        val pins = pins()
        // Waits until both restaurant pins have loaded their icons and been added.
        runner.run { pins.annotations.size == 2 }
        val view = map.binding.mapView
        // Centres the camera on Central Kitchen's pin and taps at the view's centre, so the tap
        // lands on that marker.
        view.getMapboxMap().setCamera(CameraOptions.Builder().center(Point.fromLngLat(11.5605, 48.1385)).build())
        view.touch(MotionEvent.ACTION_DOWN, view.width / 2f)
        view.touch(MotionEvent.ACTION_UP, view.width / 2f)
        val take = runner.app.getString(R.string.take_from_here)
        runner.run { runner.texts().contains(take) }
        assertTrue(runner.texts().toString(), runner.texts().contains("Central Kitchen"))
        runner.click(take)
        assertEquals(MenuActivity::class.java, runner.run { runner.current is MenuActivity }.javaClass)
        val details = Prefs.orderDetails
        assertEquals(ShippingType.PICKUP, details.shippingType)
        assertEquals(1L, details.pickupPoint!!.id)
        // Pickup stores the restaurant as the pickup point and no address; the address flag is
        // still set, as it is for delivery.
        assertNull(details.address)
        assertTrue(Prefs.addressSelected)
        assertEquals(1L, Prefs.geoZoneRestaurantId)
    }

    @Test
    fun theRegionPickerMovesTheMapToAnotherRegionsPins() {
        val pins = pins()
        // a first start in a land of two regions asks once whether the default one is right
        val asked = ShadowDialog.getLatestDialog()
        // The assert checks that the dialog's change-region button was found and tapped.
        assertTrue(runner.texts(asked.window!!.decorView).toString(), runner.click(runner.app.getString(R.string.change_region), asked.window!!.decorView))
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        runner.run { runner.texts(picker).contains("Hilltop") }
        picker.find("Hilltop", click = true).performClick()
        // The region label and the pins change separately, so the wait needs both.
        runner.run { map.binding.regionButton.text.toString() == "Hilltop" && pins.annotations.size == 1 }
        assertEquals("Hilltop", map.binding.regionButton.text.toString())
        // Hilltop has a single restaurant; the camera goes to the region's centre, which differs
        // from that pin.
        assertEquals(11.9092, pins.annotations.single().point.longitude(), 1e-9) // Hilltop Kitchen
        val center = map.binding.mapView.getMapboxMap().cameraState.center
        assertEquals(48.4, center.latitude(), 1e-6)
        assertEquals(11.91, center.longitude(), 1e-6)
    }

    @Test
    fun addressSearchReturnsThePickedAddressToTheMap() {
        map.binding.addressBottomSheet.addressButton.performClick()
        val search = runner.run { runner.current is AddressSearchActivity }
        search.findViewById<EditText>(R.id.queryView).setText("mill")
        // Typing filters the suggestions: both Mill Street numbers appear, and nothing from
        // Harbour Road.
        runner.run { runner.texts().contains("Mill Street, 14") }
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("Mill Street, 12", "Mill Street, 14")))
        assertFalse(runner.texts().contains("Harbour Road, 3"))
        search.window.decorView.find("Mill Street, 14", click = true).performClick()
        // Choosing a row finishes the search with RESULT_OK and an Address under ADDRESS, which
        // carries the picked point's coordinates.
        assertTrue(search.isFinishing)
        val result = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val address = result.getParcelableExtra<Address>(AddressSearchActivity.ADDRESS)!!
        assertEquals(48.1416, address.coordinates!!.latitude, 1e-9)
        // Once the result is handed back, the sheet must show the picked address; only its start
        // and end are compared.
        runner.returnResult(search, map)
        val shown = map.binding.addressBottomSheet.nameView.text.toString()
        assertTrue(shown, shown.startsWith("Riverside, Mill Street") && shown.endsWith(", 14"))
    }

    @Test
    fun myLocationMovesTheMapToThePhonesFixAndShowsItsAddress() {
        // Reports the GPS fix at North Park Lane 8 to the screen.
        runner.locate(northParkLane)
        map.binding.myLocationButton.performClick()
        sheetShows("Riverside, North Park Lane, 8")
        // The camera must centre exactly on the fix.
        val center = map.binding.mapView.getMapboxMap().cameraState.center
        assertEquals(48.1803, center.latitude(), 1e-6)
        assertEquals(11.5702, center.longitude(), 1e-6)
    }

    @Test
    fun myLocationWithLocationOffOffersTheLocationSettings() {
        // A null fix stands for location being off, so the screen asks for a location-settings
        // resolution.
        runner.locate(null)
        map.binding.myLocationButton.performClick()
        runner.run { shadowOf(map).lastIntentSenderRequest != null }
        // the resolution the map started for its result: the phone's location settings
        shadowOf(map).lastIntentSenderRequest.send()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(runner.app).nextStartedActivity.action)
    }

    @Test
    fun showNearestInPickupModeOpensTheRestaurantNearestThePhone() {
        runner.locate(northParkLane)
        // the screen the cart opens when the region does not deliver
        val pickup = runner.open(SelectOrderTypeActivity.createIntent(runner.app, true, true, SelectOrderTypeActivity.Mode.PICKUP))
        // Waits for both pins, because the nearest restaurant is chosen among them.
        runner.run { pins(pickup as SelectOrderTypeActivity).annotations.size == 2 }
        assertTrue(runner.click(runner.app.getString(R.string.show_nearest_restaurant)))
        // Only the nearest restaurant's card must show: North Side, and not Central Kitchen.
        runner.run { "North Side" in runner.texts() }
        assertTrue(runner.texts().toString(), "North Side" in runner.texts())
        assertFalse("Central Kitchen" in runner.texts())
    }
}
