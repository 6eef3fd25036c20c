/*
 * Drives the checkout end to end under Robolectric against a Backend on port 8089. checkout()
 * signs in, fills the cart and hands over to order(), which passes the cart screen's validation
 * and may pick a payment row. The other helpers act on the resulting CheckoutActivity: they read
 * the payment rows, hand a sub-screen's result back, or drive the card web view and the bank's
 * verdict through the backend's markPaid and markFailed. Shared state lives in Prefs, the Joda
 * clock and Wallet's static test hooks, so stop() must reset the clock and Wallet after every test
 * and shut the backend down.
 */
package com.telvavik.deliveryguru

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import com.google.android.gms.wallet.Wallet
import com.telvavik.deliveryguru.data.api.models.OrderOnTime
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.StartupShippingMethod
import com.telvavik.deliveryguru.data.api.models.WorkingHour
import com.telvavik.deliveryguru.data.api.models.WorkingInterval
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentActivity
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.CashChangeGenerator
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Checkout: the order made from a validated cart, card payment (the bank's answer, retry on a clone, saved cards), Google Pay, the pay rule, time slots, contact and address. */
@RunWith(AppTestRunner::class)
class CheckoutTest {
    /**
     * Null until checkout() starts it; tests that never touch the network leave it null, and
     * stop() then skips it.
     */
    private var backend: Backend? = null
    private val runner = AppRunner()
    /**
     * A getter, not a stored value, so it always resolves the component of the App instance the
     * runner created for the current test.
     */
    private val app get() = App.instance().appComponent()

    @After
    fun stop() {
        backend?.stop()
        // The time-slot test fixes Joda's clock; without this reset every later test would see
        // that fixed instant for slots and timestamps.
        DateTimeUtils.setCurrentMillisSystem()
        // Wallet's readiness and payment answers are static, so they are cleared here or the next
        // test would still be offered Google Pay with an old token.
        Wallet.setReadyForTests(false)
        Wallet.setPaymentForTests(null)
    }

    /**
     * Blocks on the repository's Single and unwraps result with !!, so a failed response throws
     * here and fails the test instead of reading as no orders.
     */
    private fun orders() = app.orderRepository().getOrders().blockingGet().result!!

    /** Signed in at an address in zone 101 with two cheesecakes (560) in the cart, the cart's order button opens the checkout. */
    private fun checkout(payment: String?): CheckoutActivity {
        // The delivery address is stored before launch, so the start that follows can be awaited
        // on the menu.
        saveDeliveryAddress()
        // signIn needs the backend to be running, so it runs inside also, right after start and
        // before launch().
        backend = Backend.start(8089).also { runner.signIn(it) }
        runner.launch()
        // Waits for rendered menu text, not just the activity, since the menu fills in after the
        // screen opens.
        runner.run { runner.current is MenuActivity && runner.texts().isNotEmpty() }
        runner.run(2000) // the menu's load ends by reloading the cart from the database: add after it
        // Fetched on the io scheduler and blocked on; if the served menu has no item with id 11,
        // first() throws NoSuchElementException.
        val cake = app.menuRepository().getMenu().subscribeOn(Schedulers.io()).blockingGet().items.first { it.id == 11L }
        // Adds two of the item straight through the cart manager, without going through the menu's
        // UI.
        app.cartManager().addItemWithCount(cake, 2, null)
        return order(payment)
    }

    /** The cart's order button validates the cart and opens the checkout; [payment] is then chosen on the payment screen. */
    private fun order(payment: String?): CheckoutActivity {
        val order = runner.open(Intent(runner.app, CartActivity::class.java)).findViewById<View>(R.id.orderButton)
        // The order button stays disabled until the cart's validation answers, so the click waits
        // for isEnabled.
        runner.run { order.isEnabled }
        order.performClick()
        val checkout = runner.run { runner.current is CheckoutActivity } as CheckoutActivity
        // With null no payment screen is opened, and the checkout keeps whatever payment method
        // Prefs already holds.
        if (payment == null) return checkout
        checkout.findViewById<View>(R.id.paymentMethodLayout).performClick()
        // Waits for the row's text as well as the screen, because the rows fill in asynchronously.
        runner.run { runner.current is PaymentMethodActivity && runner.texts().contains(payment) }
        runner.click(payment)
        runner.current.findViewById<View>(R.id.saveButton).performClick()
        return checkout
    }

    /** The rows of the payment screen that the checkout's payment row opens, once Google Pay's readiness has answered. */
    private fun methods(checkout: CheckoutActivity): List<String> {
        // Counting screens before the tap lets the wait detect a newly opened payment screen even
        // when one was opened earlier in the same test.
        val opened = runner.screens.size
        checkout.findViewById<View>(R.id.paymentMethodLayout).performClick()
        runner.run { runner.screens.size > opened && runner.texts().contains("Cash") }
        // Cash shows first; the extra 500 ms lets the asynchronous Google Pay readiness answer add
        // or withhold its row before the texts are read.
        runner.run(500)
        return runner.texts()
    }

    /** Taps the checkout's [row], does [edit] on the screen it opens, then hands that screen's result back to the checkout. */
    private fun edit(checkout: CheckoutActivity, row: Int, edit: (ComponentActivity) -> Unit) {
        // The screen count taken before the tap is how the newly opened screen is told apart from
        // those already open.
        val opened = runner.screens.size
        checkout.findViewById<View>(row).performClick()
        val screen = runner.run { runner.screens.size > opened }
        edit(screen as ComponentActivity)
        // Delivers the edited screen's result to the checkout the way onActivityResult would, so
        // the checkout reacts as it does in the app.
        runner.returnResult(screen, checkout)
    }

    /** Pay on [checkout] by card online: the payment screen's web view, once it has loaded the stand-in's form. */
    private fun cardForm(checkout: CheckoutActivity): WebView {
        checkout.findViewById<View>(R.id.payButton).performClick()
        val web = runner.run { runner.current is CardPaymentActivity }.findViewById<WebView>(R.id.webView)
        // The web view's first URL is set asynchronously after the card screen opens, so this
        // waits until something has loaded.
        runner.run { shadowOf(web).lastLoadedUrl != null }
        return web
    }

    /** The success screen shows the order with [number] accepted, delivered in the zone's time. */
    private fun assertAccepted(number: Any?) =
        assertTrue(runner.texts().toString(), runner.texts().contains("Order №$number is accepted. Delivery in about 40 min"))

    /** The bank declines the order of the form shown in [web] and the form returns: the failure screen. */
    private fun declined(web: WebView): String {
        runner.run { shadowOf(web).lastLoadedUrl != null }
        // Fails the first order in the list; before a retry that is the order being paid, and
        // after a retry it is the clone that replaced it.
        backend!!.markFailed(orders()[0].id)
        // Simulates the bank's redirect: a form URL ending in /pay/X becomes
        // /payments/return?payment=X and is given to the page's WebViewClient, as a navigation
        // from the bank page would be.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, shadowOf(web).lastLoadedUrl.replace("/pay/", "/payments/return?payment="))
        runner.run { runner.texts().contains("Payment failed") }
        // Returns the URL shown at failure, so a retry can be recognised by the web view loading a
        // different one.
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun cashOrderIsCreatedAndShowsItsNumber() {
        // Cash needs no bank step, so Pay goes straight to the success screen.
        checkout("Cash").findViewById<View>(R.id.payButton).performClick()
        runner.run { runner.current is CheckoutSuccessActivity && runner.texts().any { it.startsWith("Order №") } }
        val orders = orders()
        // Exactly one order must exist, and its method type is cash.
        assertEquals(listOf("cash"), orders.map { it.paymentMethod?.type })
        assertAccepted(orders[0].number)
    }

    @Test
    fun cardPaymentWaitsForTheBankThenShowsTheOrder() {
        val web = cardForm(checkout("Card online"))
        val form = shadowOf(web).lastLoadedUrl
        assertTrue(form, form.startsWith(backend!!.baseUrl() + "/pay/"))
        // The client must claim the return URL (true) rather than let the page load it itself.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, form.replace("/pay/", "/payments/return?payment=")))
        // Six seconds with the order still unpaid must leave the card screen open, waiting on the
        // bank.
        runner.run(6000)
        assertTrue(runner.current is CardPaymentActivity)
        backend!!.markPaid(orders()[0].id)
        // Once the order is marked paid, a later status check moves to success; up to 12 s are
        // allowed for that check to come round.
        runner.run(12000) { runner.current is CheckoutSuccessActivity }
        assertAccepted(orders()[0].number)
    }

    @Test
    fun failedCardPaymentRetriesOnACloneOrGoesBackToAnotherMethod() {
        val checkout = checkout("Card online")
        val web = cardForm(checkout)
        // Kept so the test can check that the card screen stays open, not finishing, while the
        // failure is shown.
        val card = runner.current
        val first = orders()[0].id
        val form = declined(web)
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("Payment failed", "Retry", "Change payment method")))
        assertFalse(card.isFinishing)
        runner.click("Retry")
        // Retry loads a new form, so the wait ends when the URL changes.
        runner.run { shadowOf(web).lastLoadedUrl != form }
        assertNotEquals(form, shadowOf(web).lastLoadedUrl)
        // single() also proves that only the new clone, with its own id, is left in the list.
        assertNotEquals(first, orders().single().id)
        declined(web)
        runner.click("Change payment method")
        // Change payment method closes the card screen with a result; once the checkout gets it,
        // the saved method must be cleared and the row must fall back to its placeholder.
        runner.returnResult(card, checkout)
        assertNull(Prefs.orderDetails.paymentMethod)
        assertTrue(runner.texts(checkout.window.decorView).toString(), runner.texts(checkout.window.decorView).contains("Payment method"))
    }

    @Test
    fun googlePayIsOfferedWhenReadyAndItsTokenPaysTheOrder() {
        val checkout = checkout(null)
        // Readiness is asked each time the payment screen opens: without it the row is missing,
        // and after the flag is set the reopened screen shows it.
        assertFalse(methods(checkout).contains("Google Pay"))
        runner.current.finish()
        Wallet.setReadyForTests(true)
        assertTrue(methods(checkout).contains("Google Pay"))
        runner.click("Google Pay")
        // A Google Pay PaymentData object with a gateway token, which Wallet hands back when Pay
        // asks for payment.
        Wallet.setPaymentForTests("""{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"type":"CARD","tokenizationData":{"type":"PAYMENT_GATEWAY","token":"{\"signature\":\"MEUCIQ\"}"}}}""")
        checkout.findViewById<View>(R.id.payButton).performClick()
        assertEquals(CheckoutSuccessActivity::class.java, runner.run { runner.current is CheckoutSuccessActivity }.javaClass)
        val orders = orders()
        // The created order must carry the google_pay method type.
        assertEquals(listOf("google_pay"), orders.map { it.paymentMethod?.type })
        assertAccepted(orders[0].number)
    }

    @Test
    fun paidCardIsOfferedForTheNextOrderUntilDeleted() {
        cardForm(checkout("Card online"))
        // Marking the first order paid is what stores the card in Prefs.userCards for later
        // orders.
        backend!!.markPaid(orders()[0].id)
        // Opens a second checkout from the cart without choosing a method, so the payment rows
        // show the saved card.
        val checkout = order(null)
        val card = Prefs.userCards.single()
        val rows = methods(checkout)
        // The slice starts at Card online because the rows before it differ from case to case; the
        // card's label must sit between Card online and Another card.
        assertEquals(listOf("Card online", card.label, "Another card"), rows.drop(rows.indexOf("Card online")).take(3))
        // Each saved card row is tagged with its card id, which is how its own delete button is
        // found.
        runner.current.findViewById<View>(R.id.cardsContainer).findViewWithTag<View>(card.id).findViewById<View>(R.id.deleteButton).performClick()
        // Deletion asks for confirmation in a dialog; the assert checks that an OK button was
        // found and tapped.
        assertTrue(runner.click("OK", ShadowDialog.getLatestDialog().window!!.decorView))
        runner.run { !runner.texts().contains(card.label) }
        assertFalse(runner.texts().contains(card.label))
        assertEquals(emptyList<Any>(), Prefs.userCards)
    }

    @Test
    fun contactNameAndAddressDetailsAreSavedFromTheCheckout() {
        val checkout = checkout(null)
        // Back press is what saves the name from the contact screen.
        fun name(text: String) = edit(checkout, R.id.contactLayout) {
            it.findViewById<EditText>(R.id.nameView).setText(text)
            it.onBackPressedDispatcher.onBackPressed()
        }
        // A blank name is not saved: the earlier stored name stays.
        name("")
        assertEquals("Anna", Prefs.userName)
        name("Bob")
        assertEquals("Bob", Prefs.userName)
        edit(checkout, R.id.shippingContainer) {
            // The comment has spaces around it on purpose, to check that it is trimmed when saved.
            listOf(R.id.entranceEdit to "2", R.id.floorEdit to "3", R.id.flatEdit to "14", R.id.commentEdit to " Ring twice ")
                .forEach { (id, text) -> it.findViewById<EditText>(id).setText(text) }
            it.findViewById<View>(R.id.addressDoneButton).performClick()
        }
        val saved = Prefs.orderDetails.address!!
        // Each field is saved as typed, and ' Ring twice ' is stored as 'Ring twice'.
        assertEquals(listOf("2", "3", "14", "Ring twice"), listOf(saved.entrance, saved.floor, saved.apartment, saved.comment))
        val shown = runner.texts(checkout.window.decorView)
        // The checkout's address line joins the street and house with ent., floor and flat parts
        // built from the saved fields.
        assertTrue(shown.toString(), shown.containsAll(listOf("Bob", "Riverside Main street 5, ent. 2, floor 3, flat 14", "Ring twice")))
    }

    @Test
    fun payWithoutShippingTypeAndPaymentMethodMarksBothAndCreatesNothing() {
        val checkout = checkout(null)
        // Both choices are cleared in the order details and in the separate Prefs.paymentMethod,
        // since either one could otherwise fill the payment row.
        Prefs.orderDetails = Prefs.orderDetails.apply { shippingType = null; paymentMethod = null }
        Prefs.paymentMethod = null
        checkout.findViewById<View>(R.id.payButton).performClick()
        // Two seconds give any request time to create an order, so the count of zero below means
        // something.
        runner.run(2000)
        assertTrue(checkout.findViewById<View>(R.id.shippingErrorText).isShown)
        assertTrue(checkout.findViewById<View>(R.id.paymentErrorText).isShown)
        assertFalse(checkout.isFinishing)
        assertEquals(0, orders().size)
    }

    /** Wednesday 08:00 at UTC+1, closed until 10:00: slots from opening plus the offset, on the 30-minute grid, without the cut range. */
    @Test
    fun timeChoiceOffersTheRegionsSlotsAndKeepsTheChosenOne() {
        // A fixed +1 hour zone keeps the slot times independent of the machine's own zone.
        val zone = DateTimeZone.forOffsetHours(1)
        val now = DateTime(2025, 3, 5, 8, 0, zone)
        // Joda's clock is frozen at Wednesday 08:00 local; Prefs also records that instant as the
        // server time, paired with the device clock's own reading.
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        Prefs.serverTime = now.millis
        Prefs.deviceTime = System.currentTimeMillis()
        val day = WorkingHour(listOf(WorkingInterval("10:00", "14:00")))
        // Seven entries, one per weekday starting Monday; only index 3, Thursday, has the 18:00 to
        // 20:00 interval, and the Thursday slots below come from it.
        val hours = listOf(day, day, day, WorkingHour(listOf(WorkingInterval("18:00", "20:00"))), day, day, day)
        // Start and end are epoch seconds for 12:00 and 13:00 today; the expected slots show the
        // half hour between them removed.
        val onTime = OrderOnTime(now.withHourOfDay(12).millis / 1000, now.withHourOfDay(13).millis / 1000, 60, 30, true, 1)
        // utcOffset 3600 seconds matches the fixed zone's +1 hour.
        app.regionRepository().setRegions(listOf(Region(1, utcOffset = 3600,
            shippingMethods = listOf(StartupShippingMethod(11, ShippingType.DELIVERY, null, hours, onTime)))))
        Prefs.regionId = 1
        Prefs.orderDetails = OrderDetails(shippingType = ShippingType.DELIVERY, address = addressInZone101)
        // Opened directly, not from the cart, once the region and order details are in Prefs.
        val checkout = runner.open(Intent(runner.app, CheckoutActivity::class.java))
        runner.run { runner.texts().contains("Select a time") }
        assertTrue(runner.texts().toString(), runner.texts().contains("Select a time"))
        checkout.findViewById<View>(R.id.timeLayout).performClick()
        // A lambda rather than a value, because the fragment is looked up again after each change.
        val dialog = { (checkout as CheckoutActivity).supportFragmentManager.findFragmentByTag("timeChooseDialog") as DialogFragment? }
        runner.run { dialog()?.view != null }
        val picker = { dialog()!!.requireView().findViewById<ViewGroup>(R.id.timepicker) }
        // Reads every item of the spinner at index, 0 for days and 1 for times, as text.
        fun shown(index: Int) = (picker().getChildAt(index) as Spinner).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
        runner.run { shown(0).isNotEmpty() }
        assertEquals(listOf("Wed, 5 Mar", "Thu, 6 Mar"), shown(0))
        // Trace: Wednesday opens at 10:00, plus 60 gives 11:00; 30-minute steps run up to closing
        // at 14:00, and 12:30, the only step inside 12:00 to 13:00, is dropped.
        assertEquals(listOf("11:00", "11:30", "12:00", "13:00", "13:30", "14:00"), shown(1))
        (picker().getChildAt(0) as Spinner).setSelection(1)
        runner.run(500)
        // Choosing Thursday refills the times from its 18:00 to 20:00 hours: 18:00 plus 60 is
        // 19:00, then 19:30 and 20:00.
        assertEquals(listOf("19:00", "19:30", "20:00"), shown(1))
        dialog()!!.requireView().findViewById<View>(R.id.time_done).performClick()
        runner.run(500)
        // desiredAt is kept in epoch seconds, here Thursday 19:00 at UTC+1.
        assertEquals(now.withDayOfMonth(6).withHourOfDay(19).millis / 1000, Prefs.orderDetails.desiredAt)
        assertTrue(runner.texts().toString(), runner.texts().contains("Thu, 06 March at 19:00"))
    }

    @Test
    fun hoursThatRunPastMidnightStillCountAfterIt() {
        val lateHours = WorkingHour(listOf(WorkingInterval("22:00", "02:00")))
        val day = DateTime(2026, 12, 15, 0, 0)
        // The interval ends before it starts, so it wraps past midnight: 01:00 counts as the tail
        // of the night before, 12:00 does not, and 23:00 does.
        assertEquals(listOf(true, false, true), listOf(1, 12, 23).map { lateHours.isWorking(day.withHourOfDay(it)) })
    }

    /** 700: 500 + 200 pays it exactly, so that pair gives no change to offer. */
    @Test
    fun cashChangeOffersOnlyAmountsAboveThePrice() =
        assertEquals(listOf(800, 1000, 2000, 5000), CashChangeGenerator.generate(Currency.RUB, BigDecimal(700)).map { it.toInt() })
}
