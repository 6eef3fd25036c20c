/*
 * Drives the app's information screens under Robolectric. Before each test a Backend starts on
 * port 8089 and the start data is loaded; after each test the Backend is stopped, so every screen
 * opens on data already in place. AppRunner opens screens, lists the texts on show and runs the
 * main looper. Here its run with a condition is used both to wait and to get the screen on top at
 * that point. The helpers build on each other: about() opens the about screen, drawer() taps a
 * drawer row and waits for the next screen, tapRow() clicks a list row by its leading text, and
 * shownRestaurants() reads the restaurant order from the shown texts.
 */
package com.telvavik.deliveryguru

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.about.AboutAppActivity
import com.telvavik.deliveryguru.ui.about.FeedbackActivity
import com.telvavik.deliveryguru.ui.about.FeedbackSuccessActivity
import com.telvavik.deliveryguru.ui.base.NavigationActivity
import com.telvavik.deliveryguru.ui.events.EventsActivity
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Drawer screens after the start data: news and promotions, restaurants, feedback, web pages. */
@RunWith(AppTestRunner::class)
class InfoTest {
    private lateinit var backend: Backend
    private lateinit var runner: AppRunner

    @Before
    fun start() {
        backend = Backend.start(8089)
        runner = AppRunner()
        // blockingAwait() holds the test until the start data has loaded or failed, so no screen
        // opens before that.
        App.instance().appComponent().startupInteractor().updateData().blockingAwait()
    }

    /**
     * Stops whichever Backend the field holds last; a test that restarts the backend reassigns the
     * field.
     */
    @After
    fun stop() = backend.stop()

    /**
     * The cast holds because the drawer helper needs a NavigationActivity, which the about screen
     * is used as here.
     */
    private fun about() = runner.open(Intent(runner.app, AboutAppActivity::class.java)) as NavigationActivity

    /** Opens the drawer of [screen] and taps its row [item]; returns the screen that opens. */
    private fun drawer(screen: NavigationActivity, item: Int): Activity {
        // The drawer opens without animation, so one looper pass leaves its rows laid out for the
        // tap.
        screen.drawerLayout.openDrawer(GravityCompat.START, false)
        runner.run(0)
        tapRow(screen.findViewById(R.id.itemsContainer), runner.app.getString(item))
        val shown = runner.screens.size
        // Waits until the runner's screen list grows past the count taken after the tap, then
        // returns the screen on top.
        return runner.run { runner.screens.size > shown }
    }

    /** Taps the row of [list] showing a text that starts with [text]. */
    private fun tapRow(list: ViewGroup, text: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> runner.texts(row).any { it.startsWith(text) } }.performClick()

    @Test
    fun aboutRowsShowTheWordsOfWhatTheyDo() {
        val root = about().window.decorView
        val rows = mapOf(R.string.share_app_title to R.id.shareButton, R.string.rate_app to R.id.marketButton,
            R.string.feedback to R.id.feedbackButton, R.string.privacy_policy to R.id.privacyButton,
            R.string.licence_agreement to R.id.licenceButton, R.string.developers to R.id.developersButton)
        // For each label, the clickable view found by its text must be the button with the
        // matching id, so a label and its action can't be swapped.
        rows.forEach { (word, row) -> assertEquals(row, root.find(runner.app.getString(word), click = true).id) }
        val lines = listOf(R.string.app_name, R.string.about_app_description, R.string.developer_info_name).map { runner.app.getString(it) }
        assertTrue(runner.texts().toString(), runner.texts().containsAll(lines))
        assertFalse("Debug settings" in runner.texts())
    }

    @Test
    fun drawerListsNewsOrPromotionsAndARowOpensItsCard() {
        val about = about()
        val news = drawer(about, R.string.news) as FragmentActivity
        val newest = listOf("New lemonade", "Hilltop delivers")
        // The assert after this wait repeats the check and uses the shown texts as its failure
        // message.
        runner.run { runner.texts().containsAll(newest) }
        assertTrue(runner.texts().toString(), runner.texts().containsAll(newest))
        // A promotion title must not appear in the news list.
        assertFalse("200 off" in runner.texts())
        tapRow(news.findViewById(R.id.eventList), "Hilltop delivers")
        // The card opens as a dialog fragment tagged "description", which is added only once the
        // looper runs, so the test waits for it.
        runner.run { news.supportFragmentManager.findFragmentByTag("description") != null }
        val card = news.supportFragmentManager.findFragmentByTag("description") as DialogFragment
        assertTrue(runner.texts(card.dialog!!.window!!.decorView).any { it.contains("We now deliver in Hilltop too.") })

        // The about screen still takes drawer taps with the news screen above it. The promotions
        // row opens the same EventsActivity class, now listing promotions.
        drawer(about, R.string.actions)
        val promotions = listOf("200 off", "A lemonade as a gift")
        runner.run { runner.texts().containsAll(promotions) }
        assertEquals(EventsActivity::class.java, runner.current.javaClass)
        // A promotion's description, here its code line, is expected directly in the list.
        assertTrue(runner.texts().toString(), runner.texts().containsAll(promotions + "Code MINUS200 for orders from 1000."))
        assertFalse("New lemonade" in runner.texts())
    }

    /** Which of the restaurant [names] the list shows, in its order. */
    private fun shownRestaurants(names: List<String>) = runner.texts().map { it.substringBefore("   ") }.filter { it in names }

    @Test
    fun shareOffersTheStoreLinkAsPlainText() {
        about().findViewById<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(runner.app).nextStartedActivity
        // The chooser intent wraps the actual share intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("text/plain", share.type)
        // The shared text must end with a store link whose id parameter is the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + runner.app.packageName))
    }

    @Test
    fun restaurantsAreSortedByNameOpenTheirCardAndStayCachedWhenTheBackendIsDown() {
        val names = listOf("Central Kitchen", "Harbour Delivery Kitchen", "North Side")
        // A lambda, so each call reads the texts shown at that moment.
        val shown = { shownRestaurants(names) }
        val list = runner.open(Intent(runner.app, RestaurantsActivity::class.java))
        runner.run { shown().size == 3 }
        // Name order: the names list is already alphabetical.
        assertEquals(names, shown())
        tapRow(list.findViewById(R.id.recyclerView), "North Side")
        runner.run { runner.current is RestaurantActivity && "Next to the park gate" in runner.texts() }
        assertTrue(runner.texts().containsAll(listOf("North Side", "Riverside, North Park Lane 10", "Daily, round the clock")))

        // With the backend down, a reopened list is expected to show the no-connection error and
        // still list the same three names in the same order, kept from the first load.
        backend.stop()
        runner.open(Intent(runner.app, RestaurantsActivity::class.java))
        val offline = runner.app.getString(R.string.error_no_internet_connection)
        runner.run { offline in runner.texts() }
        assertTrue(offline in runner.texts())
        assertEquals(names, shown())
    }

    @Test
    fun theSingleRestaurantFailingToLoadShowsAnErrorWhoseRetryLoadsIt() {
        // The backend is stopped before the screen opens, so the first load fails and the retry
        // text appears.
        backend.stop()
        runner.open(RestaurantActivity.createIntentForSingleRestaurant(runner.app))
        val retry = runner.app.getString(R.string.retry)
        runner.run { retry in runner.texts() }
        // Restarted on the same port and stored in the field, so the @After stop() reaches this
        // instance.
        backend = Backend.start(8089)
        // runner.click must report true for the retry text; the shown texts serve as the failure
        // message.
        assertTrue(runner.texts().toString(), runner.click(retry))
        runner.run { "Central Kitchen" in runner.texts() }
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("Central Kitchen", "Riverside, Station Square 2")))
    }

    @Test
    fun restaurantsSortedByDistanceComeNearestToThePhoneFirst() {
        runner.locate(Utils.makeLocation(48.1803, 11.5702)) // North Park Lane 8
        // Set before the screen opens, so the list reads this order when it starts.
        Prefs.sortRestaurantsByName = false // the list's saved sort (its footer shows from five restaurants)
        runner.open(Intent(runner.app, RestaurantsActivity::class.java))
        val nearestFirst = listOf("North Side", "Central Kitchen", "Harbour Delivery Kitchen")
        // shownRestaurants keeps the screen's order while filtering to these names, so equality
        // means the screen lists them nearest first.
        runner.run { shownRestaurants(nearestFirst) == nearestFirst }
        assertEquals(nearestFirst, shownRestaurants(nearestFirst))
    }

    @Test
    fun feedbackNeedsReasonValidEmailAndMessageThenIsSent() {
        val about = about()
        about.findViewById<View>(R.id.feedbackButton).performClick()
        val form = runner.run { runner.current is FeedbackActivity && "Problem with an order" in runner.texts() }
        val send = form.findViewById<View>(R.id.sendButton)
        val email = form.findViewById<EditText>(R.id.emailView)
        val message = form.findViewById<EditText>(R.id.messageView)
        email.setText("anna@example.com")
        message.setText("The pizza came cold")
        // A valid email and message alone leave Send disabled; a reason must be picked too.
        assertFalse(send.isEnabled)
        assertTrue(runner.click("Problem with an order"))
        assertTrue(send.isEnabled)
        // An address with no dot after the @ disables Send again.
        email.setText("anna@example")
        assertFalse(send.isEnabled)
        email.setText("anna@example.com")
        // An empty message disables it as well, even with a valid email and a reason picked.
        message.setText("")
        assertFalse(send.isEnabled)
        message.setText("The pizza came cold")
        assertTrue(send.isEnabled)

        send.performClick()
        // The form's result goes back to the about screen, which is then expected to open the
        // success screen.
        runner.returnResult(form, about)
        assertEquals(FeedbackSuccessActivity::class.java, runner.run { runner.current is FeedbackSuccessActivity }.javaClass)
    }

    /** The page that [screen]'s web view loaded, as the server serves it (a 404 throws). */
    private fun loadedPage(screen: Activity) = URL(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl).readText()

    @Test
    fun licencePrivacyAndDeliveryTermsLoadTheirServedPagesInTheWebView() {
        val about = about()
        about.findViewById<View>(R.id.licenceButton).performClick()
        // The licence row opens a WebViewActivity that loads the URL held in the licence string
        // resource.
        val licence = runner.run { runner.current is WebViewActivity }
        assertEquals(runner.app.getString(R.string.licence_agreement_url), shadowOf(licence.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // loadedPage fetches that URL from the running backend, so this fails if the backend
        // doesn't serve the page.
        assertTrue(loadedPage(licence).contains("Licence agreement"))
        // the privacy row takes taps from 2 s after the screen opened
        val privacy = runner.run(4000) { about.findViewById<View>(R.id.privacyButton).performClick(); runner.current !== licence }
        assertEquals(runner.app.getString(R.string.delivery_rules_url), shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(loadedPage(privacy).contains("Privacy policy"))
        val terms = drawer(about, R.string.delivery_terms)
        assertEquals(WebViewActivity::class.java, terms.javaClass)
        // The delivery terms row also opens a WebViewActivity, but on a page path of the running
        // backend rather than a URL from resources.
        assertEquals(backend.baseUrl() + "/pages/delivery/1", shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
