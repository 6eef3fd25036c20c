/*
 * Checks cart pricing at two levels. Two tests call the app component directly: one prices a
 * filled cart with a promo code through the served calculator script, the other prices a dish with
 * a modifier no item offers. Two tests go through the UI from the launcher to the menu, fill the
 * cart in code and open the cart screen. There, promo codes are applied, or the user signs in and
 * presses order. Every test saves the zone 101 address first.
 */
package com.telvavik.deliveryguru

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.CartRecord.ModifierInfo
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The cart: the served pricing script's totals through CartManager, the cart screen with its promo box, the order button. */
@RunWith(AppTestRunner::class)
class CartTest {
    /**
     * Each test gets its own Backend on port 8089.
     */
    private val backend = Backend.start(8089)

    /** Prefs outlive a test in this JVM: the session is dropped so no later test starts with a token its backend never gave. */
    @After
    fun stop() = backend.stop()

    /** The user at a delivery address in zone 101 (delivery 150, free from 1500). */
    private fun atHome(): AppRunner {
        // The address is in Prefs before the runner exists, so any launch starts with it.
        saveDeliveryAddress()
        return AppRunner()
    }

    /** 2 × Margherita (450 + gluten-free dough 90 + 2 × extra cheese 60 = 660) = 1320; Lemonade 0.5 l (master 210) = 210. */
    private fun fill(cart: CartManager) {
        val menu = App.instance().appComponent().menuRepository()
        // Both items are read on the io scheduler in one callable; !! fails if either id is
        // missing from the loaded menu.
        val (pizza, lemonade) = Single.fromCallable { listOf(menu.getItem(1)!!, menu.getItem(8)!!) }.subscribeOn(Schedulers.io()).blockingGet()
        // The count of 2 applies to the whole line, modifiers included.
        cart.addItemWithCount(pizza, listOf(ModifierInfo(3, 1), ModifierInfo(4, 2)), 2, null)
        cart.addItemWithCount(lemonade, listOf(ModifierInfo(11, 1)), 1, null)
    }

    /** From the launcher to the menu, fills the cart and taps the cart button. */
    private fun cartScreen(runner: AppRunner): CartActivity {
        runner.launch()
        runner.run(20000) { runner.current is MenuActivity && runner.texts().contains("Margherita") }
        fill(App.instance().appComponent().cartManager())
        runner.current.findViewById<View>(R.id.cartView).performClick()
        // The cart screen is ready once the total of 1,530 (1320 + 210) is drawn.
        runner.run { runner.current is CartActivity && runner.texts().contains("1,530 ₽") }
        return runner.current as CartActivity
    }

    @Test
    fun servedCalculatorPricesModifiersPromoCodeAndDelivery() {
        atHome()
        val app = App.instance().appComponent()
        val cart = app.cartManager()
        // The menu is loaded first, as fill reads its items from the repository.
        app.menuRepository().getMenu(true).subscribeOn(Schedulers.io()).blockingGet()
        val loaded = cart.reloadCalculatorSingle().test()
        // test() subscribes at once. The loop idles the main looper until the Single emits or
        // fails, so anything it posts there can run.
        while (loaded.valueCount() == 0 && loaded.errorCount() == 0) shadowOf(Looper.getMainLooper()).idle()
        fill(cart)
        // The repository is a private field of CartManager. It is read by reflection so the
        // validated code is saved into the very instance the cart uses.
        val codes = CartManager::class.java.getDeclaredField("promoCodesRepository").apply { isAccessible = true }.get(cart) as PromoCodesRepository
        // The code is validated against the current items price of 1530, and the answer is saved.
        codes.save(codes.validateCode("WELCOME10", cart.itemsPrice()).blockingGet())

        val result = cart.getCart(CartCalculatorParams(sendShippingType = true)).blockingGet().calculatorResult
        // 1530 items, 10 % off = 153, the 1377 left is below 1500: delivery 150; total 1527; 5 % of 1377 = 68 points.
        assertEquals(listOf("1530.00", "153.00", "150.00", "1527.00"),
            listOf(result.itemsPrice, result.discount, result.deliveryPrice, result.totalPrice).map { it.setScale(2).toPlainString() })
        assertEquals("Welcome 10%", result.discountsList.single().name)
        assertEquals(68f, result.pointsExpected)
    }

    @Test
    fun aModifierGoneFromTheMenuIsLeftOutOfTheDishPrice() {
        atHome()
        App.instance().appComponent().menuRepository().getMenu(true).subscribeOn(Schedulers.io()).blockingGet()
        val pizza = Single.fromCallable { App.instance().appComponent().menuRepository().getItem(1)!! }.subscribeOn(Schedulers.io()).blockingGet()
        // 450 + bacon 80; modifier 99 is on no menu item.
        assertEquals("530.00", Utils.calculateDishPrice(pizza, listOf(ModifierInfo(99, 1), ModifierInfo(6, 1))).setScale(2).toPlainString())
    }

    @Test
    fun cartScreenShowsLinesAndTotalsAndTheApplyAndExpiredPromoCode() {
        val runner = atHome()
        val screen = cartScreen(runner)
        val shown = runner.texts()
        // Extra cheese shows as 120 (two portions at 60), and each pizza as 660.
        assertTrue(shown.toString(), shown.containsAll(listOf("Margherita", "Gluten-free dough (+ 90 ₽), Extra cheese (+ 120 ₽).", "660 ₽", "Lemonade", "0.5 l.", "210 ₽", "1,530 ₽")))
        // No delivery line appears before any code, since 1530 reaches the 1500 free-delivery
        // mark.
        assertFalse(shown.contains("150 ₽"))
        // The cart title text appears exactly once.
        assertEquals(1, shown.count { it == runner.app.getString(R.string.cart_title) })

        val code = screen.findViewById<EditText>(R.id.promoCodeView)
        code.setText("WELCOME10")
        screen.findViewById<View>(R.id.acceptCodeButton).performClick()
        runner.run { runner.texts().contains("1,527 ₽") }
        // After WELCOME10, 153 off brings the items to 1377, under 1500, so delivery of 150
        // appears and the total becomes 1527.
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("WELCOME10", "Welcome 10%", "-153 ₽", "150 ₽", "1,527 ₽")))

        code.setText("SUMMER19")
        screen.findViewById<View>(R.id.acceptCodeButton).performClick()
        // An expired code opens a dialog rather than changing the cart.
        runner.run { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("This promo code has expired", "OK"), runner.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // After the rejected code, the applied code is still the only entry in the promo list.
        assertEquals(listOf("WELCOME10"), runner.texts(screen.findViewById(R.id.promoCodeContainer)))
    }

    @Test
    fun orderButtonSignedInValidatesTheCartAndOpensCheckout() {
        val runner = atHome()
        // Signs in before the launch, so a session exists when the order button is pressed.
        runner.signIn(backend)
        cartScreen(runner).findViewById<View>(R.id.orderButton).performClick()
        // run returns the current activity once checkout opens, or whatever is showing after 8 s,
        // and its class must be CheckoutActivity.
        assertEquals(CheckoutActivity::class.java, runner.run { runner.current is CheckoutActivity }.javaClass)
    }
}
