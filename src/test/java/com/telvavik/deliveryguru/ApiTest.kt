/*
 * Calls every endpoint of the app's API service, geo service and auth API once against a Backend
 * on port 8089, and checks a field or two of each answer. The first test needs no session. The
 * second signs in through the auth API and stores the tokens in Prefs, then builds orders with the
 * private order helper and takes them through payment, cloning, listing and deletion. The API
 * service is built lazily, so in both tests it is created only after AppRunner has set the phone
 * online and given the package a signature.
 */
package com.telvavik.deliveryguru

import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.data.api.models.AddressJson
import com.telvavik.deliveryguru.data.api.models.CardModel
import com.telvavik.deliveryguru.data.api.models.CartValidationRequest
import com.telvavik.deliveryguru.data.api.models.Coordinates
import com.telvavik.deliveryguru.data.api.models.GeozoneJson
import com.telvavik.deliveryguru.data.api.models.OrderCreationRequest
import com.telvavik.deliveryguru.data.api.models.OrderPaymentMethod
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.data.api.models.PromoStatus
import com.telvavik.deliveryguru.data.api.models.PushTokenJson
import com.telvavik.deliveryguru.data.api.models.ShippingMethod
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.data.api.models.auth.SmsRequest
import com.telvavik.deliveryguru.data.api.models.payment.PaymentToken
import com.telvavik.deliveryguru.data.repositories.AuthSigner
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.di.AppModule
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal

/** The app's ApiService, GeoService and AuthApi as AppModule and ApiServiceFactory build them, one call of each method against the stand-in. */
@RunWith(AppTestRunner::class)
class ApiTest {
    private val backend = Backend.start(8089)
    /**
     * Built on first use rather than with the instance. In both tests that comes after
     * AppRunner(), and in the signed-in test also after the tokens are in Prefs.
     */
    private val api by lazy { AppModule.apiService() }

    @After
    fun stop() = backend.stop()

    @Test
    fun publicCallsGetWellFormedAnswers() {
        // Constructed only for its init block, which sets up connectivity and signing; the
        // instance itself is not used.
        AppRunner()
        val geo = ApiServiceFactory.getGeoService()
        assertEquals(listOf("Riverside", "Hilltop"), api.startup().blockingGet().regions.map { it.name })
        assertEquals("Margherita", api.getMenuData().blockingGet().menuItems.first().name)
        // assertEquals on lists compares position by position, so the recommendations must come
        // back in exactly the order 8, 11, 6, 9.
        assertEquals(listOf(8L, 11L, 6L, 9L), api.getRecommendations().blockingGet().menuItems.map { it.id })
        assertEquals(listOf(10L), api.getStopList(1).blockingGet().ids())
        assertEquals(4, api.getPromotions().blockingGet().banners.size)
        assertEquals(2, api.getCurrentRegionGeoZones().blockingGet().zones.size)
        assertEquals(3, api.getAllGeoZones().blockingGet().zones.size)
        // The three zone lookups (by location, by structured address and by free-form address)
        // must match the zones the order helper uses: 101 for this point and 102 for the custom
        // address.
        assertEquals(101L, api.getGeozoneByLocation(48.1412, 11.5663).blockingGet().geozone.id)
        assertEquals(101L, api.getGeozone("Riverside", "Mill Street", "12").blockingFirst().geozone.id)
        assertEquals(102L, api.getCustomGeozone("North Park Lane 8").blockingFirst().geozone.id)
        // The same endpoint has two shapes. With coordinates, the body is JSON carrying the zone's
        // free_from of 1500.00. Without them, it is script text that holds calculateCart.
        assertTrue(api.getCalculator(48.1412, 11.5663).blockingGet().string().contains("\"free_from\":\"1500.00\""))
        assertTrue(api.getCalculator().blockingGet().string().contains("function calculateCart"))
        assertEquals("Central Kitchen", api.getRestaurant(1).blockingGet().name)
        assertEquals(listOf(1L, 2L), api.getRestaurantMarkers("true", 1).blockingGet().restaurants.map { it.id })
        assertEquals(3, api.getRestaurants().blockingGet().restaurants.size)
        assertEquals("Hilltop", api.getNearestRegion(48.4012, 11.9087).blockingGet().name)
        assertEquals("New lemonade", api.getEvents("news", 1, 2).blockingGet().events.first().title)
        assertEquals("10% off the first order", api.getEvent(5).blockingGet().event.title)
        // The assertion expects the push token call to yield no value.
        assertNull(api.sendPushToken(PushTokenJson("push-1")).blockingGet())
        assertEquals(PromoStatus.ACTIVE, api.validatePromoCode("WELCOME10", "450.00").blockingGet().promoCode.status)
        // Only checks that a feedback key is present in the raw body, not what it holds.
        assertTrue(api.sendFeedback("app", "Problem with the app", "anna@example.com", "Hello", SystemInfoJson(), emptyList())
            .blockingGet().string().contains("\"feedback\""))
        // The geo service is a separate client from the API service. Reverse lookup of the zone
        // 101 point gives building 12.
        assertEquals("12", geo.getAddress(48.1412, 11.5663).blockingGet().building)
        assertEquals(listOf("Linden Avenue, 27"), geo.getAddressByQuery("linden", "11.50,48.10,11.65,48.25").blockingGet().map { it.address })
    }

    @Test
    fun signedInCallsGetWellFormedAnswers() {
        val runner = AppRunner()
        val auth = AppModule.authApi()
        val phone = "71234567890"
        // Fields in order: the phone, the app's api_key resource, the install id from Prefs, the
        // current Unix time in seconds (milliseconds / 1000, narrowed to Int), and the signature
        // AuthSigner computes. AuthSigner works from the package signing info that AppRunner's
        // init set, which is why the runner is built first.
        val request = SmsRequest(phone, runner.app.getString(R.string.api_key), Prefs.uuid, (System.currentTimeMillis() / 1000).toInt(), AuthSigner(runner.app).signature())
        val sent = auth.requestCode(request).blockingGet()
        // The answer tells the client to wait 60 seconds before asking again.
        assertEquals(60, sent.retry)
        // lastCodeFor reads the code the Backend issued for this phone, so the confirmation can
        // use it.
        val session = auth.confirmPhone(sent.id, phone, "Anna", backend.lastCodeFor(phone)).blockingGet()
        Prefs.refreshToken = session.refreshToken
        // The refresh token is stored before it is exchanged. The new auth token then goes to
        // Prefs, and the next assertion checks it is non-empty and differs from the one
        // confirmPhone returned.
        Prefs.authToken = auth.refreshToken(session.refreshToken).blockingGet().authToken
        assertTrue(Prefs.authToken.isNotEmpty() && Prefs.authToken != session.authToken)
        // First use of the API service, so it is built here, after both tokens are in Prefs. The
        // expected 100 points match the single 100-point history entry checked further down.
        assertEquals(100f, api.getRegionSettings().blockingGet().client.points)

        val online = order("online_card")
        val payment = api.getCardPaymentInfo(online).blockingFirst()
        // The payment form is served from the Backend's own base URL, under /pay/ followed by the
        // payment id.
        assertEquals(backend.baseUrl() + "/pay/" + payment.id, payment.formUrl)
        assertEquals(PaymentStatusResponse.Status.IN_PROGRESS, api.getPaymentStatus(online).blockingFirst().status)
        val clone = api.cloneOrder(online).blockingFirst().order.id
        val google = order("google_pay")
        // Order ids are Long here, but the Google Pay answer carries an Int, hence toInt.
        assertEquals(google.toInt(), api.sendGoogleToken(PaymentToken("token"), google).blockingGet().orderId)
        // Marks the clone paid directly on the Backend, without any app call.
        backend.markPaid(clone)
        // single() fails unless exactly one saved card comes back.
        val card = api.getUserCards().blockingFirst().cards.single()
        assertNull(api.deleteCard(CardModel(card.id)).blockingGet())
        // The list must match exactly: the online-card order, whose payment was still in progress,
        // is absent, and the Google Pay order comes before the clone.
        assertEquals(listOf(google, clone), api.getOrders().blockingGet().orders.map { it.id })
        // Only the paid clone counts as undelivered; this list carries Int ids.
        assertEquals(listOf(clone.toInt()), api.getUndeliveredOrders().blockingGet().orders.map { it.id })
        assertNull(api.deleteOrder(google).blockingGet())
        assertEquals(100f, api.getBonusPointsHistory(20, 1).blockingGet().pointHistories.single().revision)
        // Account deletion and token revocation are the last calls, after every other signed-in
        // call; both are expected to yield no value.
        assertNull(api.deleteAccount().blockingGet())
        assertNull(auth.revokeToken(session.refreshToken).blockingGet())
    }

    /** Margherita with classic dough delivered to Mill Street 12 (zone 101): validates the cart and orders it, 450 + 150. */
    private fun order(payment: String): Long {
        // One point serves both the cart validation and the delivery address, so both fall in zone
        // 101, the zone that ShippingMethod names.
        val at = Coordinates(48.1412, 11.5663)
        val item = CartValidationRequest.MenuItem(1, 1, "450.00", listOf(CartValidationRequest.Modifier(1, "0.00", 1, false, false)))
        // Prices travel as decimal strings. cart!! fails the test at once if the validation answer
        // has no cart.
        val cart = api.validateCart(CartValidationRequest(emptyList(), listOf(item), "450.00", "600.00", "0.00", emptyList(), at.latitude, at.longitude))
            .blockingGet().cart!!
        // BigDecimal.equals compares scale too, so 450.00 passes but 450.0 would not.
        assertEquals(BigDecimal("450.00"), cart.totalPrice)
        val shipping = ShippingMethod(11, ShippingType.DELIVERY, address = AddressJson("Mill Street, 12", coordinates = at), geozone = GeozoneJson(101))
        // The order refers to the validated cart by its id. Its sums must add up: items 450.00
        // plus delivery 150.00 gives the total 600.00.
        val order = api.createOrder(OrderCreationRequest(cart.id, shippingMethod = shipping, paymentMethod = OrderPaymentMethod(payment, null),
            totalSum = "600.00", totalItems = "450.00", deliveryPrice = "150.00", promocodes = emptyList())).blockingGet().order
        assertEquals(BigDecimal("600.00"), order.totalPrice)
        // Returned as Long; callers narrow it with toInt where an answer carries Int ids.
        return order.id
    }
}
