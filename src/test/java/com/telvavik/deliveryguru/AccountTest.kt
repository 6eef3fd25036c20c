/*
 * Runs account scenarios end to end under Robolectric against a stub backend. A fresh AppRunner
 * drives the app's screens by opening activities and clicking views. The assertions read rendered
 * texts, activity state, the cart and Prefs. Most tests start signed out and sign in through
 * runner.signIn. order builds the one real order that the order tests need.
 */
package com.telvavik.deliveryguru

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.ui.orders.OrdersActivity
import com.telvavik.deliveryguru.ui.settings.SettingsContactActivity
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The signed-in user's account: orders with details, deletion and repeat, bonus points, contact settings. */
@RunWith(AppTestRunner::class)
class AccountTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own backend on port 8089,
     * stopped after it.
     */
    private val backend = Backend.start(8089)

    @After
    fun stop() = backend.stop()

    /** Signs in at an address in zone 101, orders two Pepperoni through cart and checkout; the order's id. */
    private fun order(runner: AppRunner): Long {
        saveDeliveryAddress()
        runner.launch()
        runner.run { runner.current is MenuActivity && runner.texts().contains("Pepperoni") }
        runner.signIn(backend)
        val app = App.instance().appComponent()
        // Adds menu item 2 with count 2, the pair the repeat test later expects back in the cart.
        // The database read is blocked on an io scheduler.
        app.cartManager().addItem(app.menuRepository().getMenuItemFromDb(2).subscribeOn(Schedulers.io()).blockingGet(), 2, null)
        runner.open(Intent(runner.app, CartActivity::class.java)).findViewById<View>(R.id.orderButton).performClick()
        runner.run { runner.current is CheckoutActivity }.findViewById<View>(R.id.payButton).performClick()
        // A -1 shows up in later assertions if the success screen received no order id.
        return runner.run { runner.current is CheckoutSuccessActivity }.intent.getLongExtra("PARAM_ORDER_ID", -1)
    }

    /** Taps [text] in the dialog shown last. */
    private fun confirm(runner: AppRunner, text: Int) =
        assertTrue(runner.click(runner.app.getString(text), ShadowDialog.getLatestDialog().window!!.decorView))

    @Test
    fun ordersNeedSignInThenAreListedShownAndDeleted() {
        val runner = AppRunner()
        val signedOut = runner.open(Intent(runner.app, OrdersActivity::class.java))
        // Signed out, the list shows the auth error and a sign-in button instead of orders.
        assertTrue(runner.texts().contains(runner.app.getString(R.string.orders_auth_error)))
        assertTrue(signedOut.findViewById<View>(R.id.authButton).isShown)
        order(runner)
        val list = runner.open(Intent(runner.app, OrdersActivity::class.java))
        // Waits until the order has loaded before asserting. The message argument prints all texts
        // if the check fails.
        runner.run { runner.texts().contains("№ 1001") }
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("№ 1001", "1,190 ₽", "Accepted")))
        // Opens the first row's details through its content container.
        list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.contentContainer).performClick()
        val details = runner.run { runner.current is OrderActivity && runner.current.title.isNotEmpty() }
        assertEquals("Order №1001", details.title.toString())
        assertTrue(details.findViewById<View>(R.id.stepView).isShown)
        shadowOf(details).clickMenuItem(R.id.action_delete)
        confirm(runner, R.string.common_yes)
        // Deleting finishes the details screen, and reopening the list must then show the empty
        // message.
        runner.run { details.isFinishing }
        assertTrue(details.isFinishing)
        runner.open(Intent(runner.app, OrdersActivity::class.java))
        runner.run { runner.texts().contains(runner.app.getString(R.string.empty_orders_message)) }
        assertTrue(runner.texts().toString(), runner.texts().contains(runner.app.getString(R.string.empty_orders_message)))
    }

    @Test
    fun repeatPutsTheOrderedLinesInTheCart() {
        val runner = AppRunner()
        val id = order(runner)
        val cart = App.instance().appComponent().cartManager()
        // Checkout left the cart empty, so whatever appears after repeat comes from the order.
        assertEquals(0, cart.totalCount)
        runner.open(OrderActivity.createIntent(runner.app, id, 1))
        runner.run(1000)
        runner.current.findViewById<View>(R.id.repeatOrderButton).performClick()
        runner.run { runner.current is CartActivity && runner.texts().contains("Pepperoni") }
        // The cart screen is told which order it repeats.
        assertEquals(id, runner.current.intent.getLongExtra("PARAM_REPEAT_ORDER_ID", -1))
        // The same menu item and count as ordered: item 2, two of them.
        assertEquals(listOf(2L to 2), cart.items.map { it.menuItem.id to it.cartRecord.count })
    }

    @Test
    fun bonusPointsNeedSignInThenShowBalanceAndHistory() {
        val runner = AppRunner()
        val signedOut = runner.open(Intent(runner.app, BonusPointsHistoryActivity::class.java))
        // Signed out, the screen shows its login state rather than history.
        assertTrue(signedOut.findViewById<View>(R.id.loginState).isShown)
        runner.signIn(backend)
        runner.open(Intent(runner.app, BonusPointsHistoryActivity::class.java))
        // The balance and the welcome entry come from the stub backend.
        runner.run { runner.texts().contains("Welcome bonus") && runner.texts().contains("100.0") }
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("100.0", "Welcome bonus", "+ 100")))
    }

    @Test
    fun contactShowsTheUserLogoutAndAccountDeletionSignOut() {
        val runner = AppRunner()
        runner.signIn(backend)
        var screen = runner.open(Intent(runner.app, SettingsContactActivity::class.java))
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("+7 (123) 456-78-90", "Anna")))
        screen.findViewById<View>(R.id.logoutButton).performClick()
        confirm(runner, R.string.logout)
        runner.run { screen.isFinishing }
        // Logout clears both tokens to empty strings, not to nulls.
        assertFalse(AuthRepository.getInstance().isAuthorized)
        assertEquals("" to "", Prefs.authToken to Prefs.refreshToken)

        runner.signIn(backend)
        // Kept now, because deleting the account signs the app out.
        val token = Prefs.authToken
        screen = runner.open(Intent(runner.app, SettingsContactActivity::class.java))
        screen.findViewById<View>(R.id.deleteAccountButton).performClick()
        confirm(runner, R.string.delete_account)
        runner.run { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertFalse(AuthRepository.getInstance().isAuthorized)
        // Sends the old token straight to the orders endpoint. A 401 shows the server no longer
        // accepts it, not just that the app forgot it.
        val orders = URL(backend.baseUrl() + "/api/orders").openConnection() as HttpURLConnection
        orders.setRequestProperty("X-User-UUID", Prefs.uuid)
        orders.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, orders.responseCode)
    }
}
