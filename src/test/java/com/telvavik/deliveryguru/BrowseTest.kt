/*
 * Starts the app from its launcher with a saved delivery address and waits up to 20 s for the
 * menu. The tag test opens the search, picks a tag on the tags screen and hands the result back to
 * the menu by hand. The cart test fills CartManager directly, opens a line's detail and taps its
 * two-part button. The last test saves an address in the second region, then checks Prefs and the
 * cart after launch. Menu items are read from the repository on the io scheduler and awaited.
 */
package com.telvavik.deliveryguru

import android.view.View
import com.telvavik.deliveryguru.data.api.models.Coordinates
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.tags.TagsActivity
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Browsing around the menu: the tag filter of the search, a cart line's detail, a saved address in another region. */
@RunWith(AppTestRunner::class)
class BrowseTest {
    private val backend = Backend.start(8089)
    /**
     * Built on first use, after the test has saved its address or filled its cart.
     */
    private val runner by lazy { AppRunner() }
    /**
     * A getter, so each use asks the app component again.
     */
    private val cart get() = App.instance().appComponent().cartManager()

    @After
    fun stop() = backend.stop()

    /** The user saved a delivery address at [lat],[lon]; the launcher runs until the menu shows. */
    private fun menuAt(lat: Double, lon: Double): MenuActivity {
        saveDeliveryAddress(Address("Riverside", "Main street", "5", Coordinates(lat, lon)))
        runner.launch()
        // The cast fails if time runs out while another activity is current.
        return runner.run(20000) { runner.current is MenuActivity && runner.texts().contains("Margherita") } as MenuActivity
    }

    /**
     * getItem runs on the io scheduler and the test waits for it; !! fails for an id missing from
     * the menu.
     */
    private fun items(vararg ids: Long) = App.instance().appComponent().menuRepository().let { menu ->
        Single.fromCallable { ids.map { menu.getItem(it)!! } }.subscribeOn(Schedulers.io()).blockingGet()
    }

    @Test
    fun aChosenTagDisablesTagsNoItemSharesAndTheSearchListsItsItems() {
        val menu = menuAt(48.1412, 11.5663)
        menu.findViewById<View>(R.id.searchBar).performClick()
        runner.run(300)
        // The search is a fragment on the menu screen, found by its tag. requireView throws if it
        // has no view yet.
        val search = menu.supportFragmentManager.findFragmentByTag(MenuActivity.TAG_ITEM_SEARCH_FRAGMENT)!!.requireView()
        search.findViewById<View>(R.id.filterButton).performClick()
        val tags = runner.run { runner.current is TagsActivity && runner.texts().contains("Spicy") }
        // Each call looks the chip up anew by its text, climbing to the clickable chip.
        val chip = { name: String -> tags.window.decorView.find(name, click = true) }
        chip("New").performClick()
        // Waits for the chip states to update after New is chosen.
        runner.run { !chip("Spicy").isEnabled }
        assertFalse(chip("Spicy").isEnabled) // only Pepperoni is spicy, and it is not new
        assertTrue(chip("Vegetarian").isEnabled && chip("New").isEnabled)

        tags.findViewById<View>(R.id.acceptButton).performClick()
        // Accept finishes the tags screen at once; its result is then delivered by hand.
        assertTrue(tags.isFinishing)
        runner.returnResult(tags, menu)
        runner.run { runner.texts(search).contains("Lemonade") }
        val shown = runner.texts(search)
        assertTrue(shown.toString(), shown.containsAll(listOf("Garden Special", "Lemonade")))
        // Items outside the chosen tag drop out of the search list.
        assertFalse(shown.toString(), shown.contains("Margherita") || shown.contains("Cola"))
    }

    @Test
    fun aCartLineDetailCountsWithinTheItemsLimitsAndMinusBelowTheMinimumDropsTheLine() {
        val menu = menuAt(48.1803, 11.5702) // zone 102: restaurant 2 keeps Orange Juice (max_count 10) off its stop list
        val (juice, cola) = items(10, 9)
        // Asking for 12 stores only 10, the item's maximum.
        cart.addItemWithCount(juice, 12, null)
        cart.addItemWithCount(cola, 1, null)
        assertEquals(10, cart.getCount(juice))
        runner.run { cart.items.none { it.cartRecord.id == 0L } } // the line ids come from the database
        menu.findViewById<View>(R.id.cartView).performClick()
        // Waits for the cart screen with the juice line drawn.
        val screen = runner.run { runner.current is CartActivity && runner.texts().contains("Orange Juice") }

        // Taps the cart line with the given name, waits for its detail screen and returns that
        // screen's cart button.
        fun detailOf(name: String): View {
            screen.findViewById<View>(R.id.cartListView).find(name, click = true).performClick()
            runner.run { runner.current is CartItemDetailActivity && runner.texts().contains(name) }
            return runner.current.findViewById(R.id.cartButton)
        }
        val juiceButton = detailOf("Orange Juice")
        assertTrue(runner.texts().toString(), runner.texts().contains("180 ₽"))
        // Plus at the maximum changes nothing, so 10 stays 10. Minus then gives 9, and plus brings
        // it back to 10.
        tapCartButton(juiceButton, plus = true)
        assertEquals(10, cart.getCount(juice))
        tapCartButton(juiceButton, plus = false)
        assertEquals(9, cart.getCount(juice))
        tapCartButton(juiceButton, plus = true)
        assertEquals(10, cart.getCount(juice))

        // Cola holds one; minus takes it below the minimum, so its count drops to 0.
        tapCartButton(detailOf("Cola"), plus = false)
        assertEquals(0, cart.getCount(cola))
        runner.run(500)
        // Reloads the cart on the io scheduler, so the check sees what the reload returns rather
        // than the earlier in-memory lines.
        cart.reloadCartCompletable().subscribeOn(Schedulers.io()).blockingAwait()
        // One line is left: count 10 of item 10.
        assertEquals(listOf(10 to 10L), cart.items.map { it.cartRecord.count to it.menuItem.id })
    }

    @Test
    fun aSavedAddressInAnotherRegionSwitchesTheRegionClearsTheCartAndOpensTheMenu() {
        saveDeliveryAddress(Address("Hilltop", "Castle Street", "9", Coordinates(48.4012, 11.9087)))
        // The menu is loaded before the cart is filled, since items(9) reads from the repository.
        App.instance().appComponent().menuRepository().getMenu(true).subscribeOn(Schedulers.io()).blockingGet()
        // The cart is not empty when the app starts.
        cart.addItemWithCount(items(9).single(), 2, null)
        runner.launch()
        runner.run(20000) { runner.current is MenuActivity && runner.texts().contains("Margherita") }
        assertEquals(MenuActivity::class.java, runner.current.javaClass)
        // Region 2, zone 201 and restaurant 3 are all expected to follow from the saved address.
        assertEquals(2L, Prefs.regionId)
        assertEquals(201L, Prefs.orderDetails.address!!.geozoneId)
        assertEquals(3L, Prefs.geoZoneRestaurantId)
        assertTrue(cart.items.isEmpty())
    }
}
