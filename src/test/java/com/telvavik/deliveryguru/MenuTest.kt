/*
 * Exercises the menu screens under Robolectric. Before each test a Backend starts on port 8089, a
 * delivery address is saved, and AppRunner launches the app and waits until MenuActivity shows
 * Margherita, so every test starts on a loaded menu. The tests tap cart buttons and open the
 * modifier editor, the search and the item detail, reading the cart through the app component's
 * cart manager. Helpers scroll a row into view, format prices the way the app does, and list the
 * words a view actually draws. One test builds a MenuGroupAdapter by hand to check how a recycled
 * row behaves.
 */
package com.telvavik.deliveryguru

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity
import com.telvavik.deliveryguru.ui.groups.MenuCategory
import com.telvavik.deliveryguru.ui.groups.MenuGroupAdapter
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.widget.cartview.CartView
import com.telvavik.deliveryguru.utils.NumberUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/** The menu at a delivery address in zone 101: the cart buttons and modifiers, search, an item's detail. */
@RunWith(AppTestRunner::class)
class MenuTest {
    private lateinit var backend: Backend
    private lateinit var runner: AppRunner
    private lateinit var menu: MenuActivity
    /**
     * A getter, so each read fetches the cart manager from the app component again.
     */
    private val cart get() = App.instance().appComponent().cartManager()

    @Before
    fun openMenu() {
        backend = Backend.start(8089)
        // Saved before the runner starts, so the launch finds the address already in place.
        saveDeliveryAddress()
        runner = AppRunner()
        runner.launch()
        // The wait also requires Margherita, not just the screen, so the menu rows are loaded
        // before any test reads them.
        menu = runner.run { runner.current is MenuActivity && runner.texts().contains("Margherita") } as MenuActivity
    }

    @After
    fun stop() = backend.stop()

    /** Taps the right half of a cart button: its main button, or its + once it shows two. */
    private fun tapPlus(button: View) {
        runner.run(400) // a running morph animation swallows touches
        tapCartButton(button)
    }

    /** Scrolls [list] until the row reading [name] is laid out, and returns that row. */
    private fun row(list: RecyclerView, name: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
        // Each position is scrolled to the top in turn and the looper runs once, which binds rows
        // that were off screen. A row not laid out gives null and the search moves on; if no
        // position matches, firstNotNullOf throws.
        runner.run(0)
        list.layoutManager!!.findViewByPosition(i)?.takeIf { row -> runner.texts(row).contains(name) }
    }

    /**
     * Uses the app's own price formatter, so the result matches the screen text exactly.
     */
    private fun price(value: Int) = NumberUtils.formatPriceWithCurrency(menu, BigDecimal(value))

    /** The words [view] draws that can be seen (drawn in a colour that isn't transparent). */
    private fun drawnWords(view: View): List<String> {
        val words = mutableListOf<String>()
        // The bitmap takes the view's laid-out size; a width or height of 0 makes createBitmap
        // throw.
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                // Only this String overload of drawText is captured, and text painted fully
                // transparent, such as a faded-out label, is skipped.
                if (Color.alpha(paint.color) > 0) words += text
            }
        })
        return words
    }

    @Test
    fun plusAddsToTheCartAndItemsWithModifiersAreChosenFirst() {
        val list = menu.findViewById<RecyclerView>(R.id.menuRecyclerView)
        val cola = row(list, "Cola").findViewById<View>(R.id.cartButton)
        // Before any tap, the button draws just the one visible word.
        assertEquals(listOf("ADD"), drawnWords(cola))
        tapPlus(cola)
        tapPlus(cola)
        // Two taps on Cola go straight into the cart, with no editor in between.
        assertEquals(2, cart.totalCount)
        val cartView = menu.findViewById<CartView>(R.id.cartView)
        // Waits until the cart view's oldPrice settles. compareTo is used instead of equals, so
        // 240 and 240.00 match.
        runner.run { cartView.oldPrice.compareTo(BigDecimal(240)) == 0 }
        assertEquals(0, BigDecimal(240).compareTo(cartView.oldPrice))
        assertEquals(0, BigDecimal(390).compareTo(cartView.currentPrice))
        val juice = row(list, "Orange Juice") // stop-listed at restaurant 1
        // A stop-listed item shows its not-available mark in place of the cart button.
        assertTrue(juice.findViewById<View>(R.id.notAvailable).isShown)
        assertFalse(juice.findViewById<View>(R.id.cartButton).isShown)

        tapPlus(row(list, "Lemonade").findViewById(R.id.cartButton))
        // Lemonade opens the modifier editor instead of going into the cart.
        val edit = runner.run { runner.current is EditModifiersActivity }
        val done = edit.findViewById<View>(R.id.cartButton)
        // Tapping done with no size chosen shows the required mark, keeps the editor open and
        // leaves the cart at 2.
        tapPlus(done)
        assertTrue(edit.findViewById<View>(R.id.required).isShown)
        assertFalse(edit.isFinishing)
        assertEquals(2, cart.totalCount)
        // Once the size is picked, the editor's price becomes the one-item price that the cart
        // line is checked for below.
        edit.window.decorView.find("0.5 l", click = true).performClick()
        assertEquals(price(210), edit.findViewById<TextView>(R.id.priceView).text.toString())
        tapPlus(done)
        assertTrue(edit.isFinishing)
        // Item 8 is the Lemonade just added; single fails if it ends up on no line or on more than
        // one.
        val line = cart.items.single { it.menuItem.id == 8L }
        // The chosen size is stored as a single ModifierInfo(11, 1).
        assertEquals(listOf(CartRecord.ModifierInfo(11, 1)), line.cartRecord.modifiers)
        assertEquals(0, BigDecimal(210).compareTo(line.oneItemPrice))
        assertEquals(3, cart.totalCount)
    }

    @Test
    fun searchListsMatchesElseRecommendationsAndStopListedItemsAreUnavailable() {
        menu.findViewById<View>(R.id.searchBar).performClick()
        runner.run(300)
        // The search fragment is found by the tag MenuActivity adds it under; the run(300) before
        // it lets the add go through.
        val search = menu.supportFragmentManager.findFragmentByTag(MenuActivity.TAG_ITEM_SEARCH_FRAGMENT)!!.requireView()
        val query = search.findViewById<EditText>(R.id.queryView)
        query.setText("pep")
        runner.run { runner.texts(search).contains("Pepperoni") }
        assertFalse(runner.texts(search).contains("Margherita"))
        query.setText("p")
        // This is read right after setText, without running the looper, so a one-letter query must
        // drop the earlier matches at once.
        assertFalse(runner.texts(search).contains("Pepperoni"))
        query.setText("zzz")
        // A query with no match shows recommendations, Lemonade among them, together with the
        // empty-recommendations view.
        runner.run { runner.texts(search).contains("Lemonade") }
        assertTrue(search.findViewById<View>(R.id.emptyRecommendationsView).isShown)
        assertFalse(runner.texts(search).contains("Pepperoni"))
        query.setText("juice")
        runner.run { runner.texts(search).contains("Orange Juice") }
        // A stop-listed match keeps its not-available mark inside the search list too.
        assertTrue(search.find("Orange Juice", click = true).findViewById<View>(R.id.notAvailable).isShown)
    }

    @Test
    fun tappingAnItemOpensItsDetail() {
        row(menu.findViewById(R.id.menuRecyclerView), "Pepperoni").performClick()
        val detail = runner.run { runner.current is ItemDetailActivity && runner.texts().contains("Pepperoni, mozzarella, chili oil.") }
        // The name, description, price and weight all show on the detail screen.
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("Pepperoni", "Pepperoni, mozzarella, chili oil.", price(520), "540 g")))
        assertEquals(ItemDetailActivity::class.java, detail.javaClass)
    }

    @Test
    fun aNewIntentForAnotherItemShowsThatItemAndReportsIt() {
        row(menu.findViewById(R.id.menuRecyclerView), "Pepperoni").performClick()
        val detail = runner.run { runner.current is ItemDetailActivity && runner.texts().contains("Pepperoni, mozzarella, chili oil.") }
        // Item 6 arrives as a new intent to the detail screen already open, not as a new screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(detail, ItemDetailActivity.createIntent(detail, 6, null))
        runner.run { runner.texts().contains("Romaine, chicken, croutons.") }
        assertTrue(runner.texts().toString(), runner.texts().contains("Romaine, chicken, croutons."))
        // The earlier item's description must be gone, not just joined by the new one.
        assertFalse(runner.texts().contains("Pepperoni, mozzarella, chili oil."))
        detail.finish()
        // The result carries the item shown last; 0 is the fallback if the extra is missing, which
        // would fail the assert.
        assertEquals(6L, shadowOf(detail).resultIntent.getLongExtra(ItemDetailActivity.EXTRA_ITEM_ID, 0))
    }

    @Test
    fun aGroupRowThatShowedALeafAndIsReboundToACategoryWithChildrenExpandsIt() {
        // Pizza has one child, Classic, and Salads has none, so the adapter starts with 2 rows.
        val pizza = MenuCategory(MenuGroup(1, name = "Pizza"), listOf(MenuGroup(11, name = "Classic")))
        val opened = mutableListOf<Long>()
        val adapter = MenuGroupAdapter(listOf(pizza, MenuCategory(MenuGroup(2, name = "Salads"), emptyList()))) { opened += it.id }
        val list = RecyclerView(menu).apply { layoutManager = LinearLayoutManager(menu) }
        list.adapter = adapter
        val recycled = adapter.createViewHolder(list, 0)
        // Binding position 1 first gives this holder the click behaviour of a leaf row.
        adapter.bindViewHolder(recycled, 1) // it showed Salads, then went back to the pool
        list.recycledViewPool.putRecycledView(recycled)
        // Measuring and laying out at 1080×1920 makes the list take position 0 from the pool,
        // reusing this holder for Pizza.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(recycled, list.findViewHolderForAdapterPosition(0))
        recycled.itemView.performClick()
        // The click must follow Pizza's binding: no leaf callback fires, and the category expands
        // from 2 rows to 3 with Classic added.
        assertEquals(emptyList<Long>(), opened)
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun backFromTheDetailTheMenuShowsTheItemLastViewedThere() {
        val list = menu.findViewById<RecyclerView>(R.id.menuRecyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = runner.run { runner.current is ItemDetailActivity && runner.texts().contains("Margherita") }
        // The main looper is idled by hand here, so the clock moves by set amounts.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2)) // the swipe hint plays first
        val pager = detail.findViewById<ViewPager2>(R.id.fragmentPager)
        val last = pager.adapter!!.itemCount - 1
        // Smooth-scrolls to the last page; the next idle lets the scroll finish.
        pager.setCurrentItem(last, true)
        looper.idleFor(Duration.ofSeconds(2))
        detail.finish() // back, as on a screen that isn't its task's root
        runner.returnResult(detail, menu)
        looper.idleFor(Duration.ofMillis(100)) // the menu scrolls once its list has settled
        // The last page index is expected to match the menu list's last visible position once the
        // menu has scrolled.
        assertEquals(last, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }

    @Test
    fun aTapOnAQuantitativeExtraAddsItToThePizzaAndItsPrice() {
        tapPlus(row(menu.findViewById(R.id.menuRecyclerView), "Margherita").findViewById(R.id.cartButton))
        val edit = runner.run { runner.current is EditModifiersActivity && runner.texts().contains("Bacon") }
        assertEquals(price(450), edit.findViewById<TextView>(R.id.priceView).text.toString())
        // The modifier button sits two parents above the Bacon label, in the same row.
        tapCartButton((edit.window.decorView.find("Bacon").parent.parent as View).findViewById(R.id.modifierButton))
        // One Bacon adds 80 to the price: 450 + 80 = 530.
        assertEquals(price(530), edit.findViewById<TextView>(R.id.priceView).text.toString())
    }
}
