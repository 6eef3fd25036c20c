/*
 * Drives the app inside Robolectric for the other tests. Top-level helpers set Prefs before a
 * start, find views by their exact text and send touches. AppRunner's constructor sets the phone
 * online and gives the package a signature. open builds an activity through its full setup and
 * appends it to screens, so current is always the latest one opened. run pumps the main looper in
 * rounds, opening each activity the app starts, until a condition holds or time runs out; an
 * optional directory receives a PNG and a text dump of each screen.
 */
package com.telvavik.deliveryguru

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.telvavik.deliveryguru.data.api.models.Coordinates
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.utils.Prefs
import java.io.File

/** Empties the app's settings file, as a new install has it. */
fun clearSettings() = Prefs.preferences.edit().clear().commit().let { }

/** A delivery address in the backend stand-in's zone 101 (restaurant 1, delivery 150, free from 1500). */
val addressInZone101 = Address("Riverside", "Main street", "5", Coordinates(48.1412, 11.5663))

/** The user chose delivery to [address] before this start, as the map saves it. */
fun saveDeliveryAddress(address: Address = addressInZone101) {
    // A fresh OrderDetails replaces whatever was saved, so only the shipping type and address are
    // set and every other field takes its default.
    Prefs.orderDetails = OrderDetails(shippingType = ShippingType.DELIVERY, address = address)
    Prefs.addressSelected = true
}

/** The shown text view reading [text], or with [click] the clickable row that holds it. */
internal fun View.find(text: String, click: Boolean = false): View {
    val found = ArrayList<View>()
    // findViewsWithText matches any text containing the query, ignoring case. The next line
    // therefore keeps only exact, shown matches, and first throws when none remain.
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    var view = found.first { (it as TextView).text.toString() == text && it.isShown }
    // Climbs parents until one has a click listener, for example from a label up to the list row
    // or chip that handles taps.
    while (click && !view.hasOnClickListeners()) view = view.parent as View
    return view
}

/** A finger's touch [action] at [x] pixels from the left, halfway down the view. */
fun View.touch(action: Int, x: Float) {
    val time = SystemClock.uptimeMillis()
    // Down time and event time are the same instant, y is the vertical middle, and meta state 0
    // means no modifier keys are held.
    dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, height / 2f, 0))
}

/** Taps the plus (right) or minus (left) half of a two-part cart button; a single-part one takes either. */
fun tapCartButton(button: View, plus: Boolean = true) =
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { button.touch(it, button.width * if (plus) 0.75f else 0.25f) }

/** The host's part of a run: launches the manifest's launcher and follows the screens the app opens. */
class AppRunner(private val out: File? = null) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * Every activity opened through open, in order. current is the last entry and throws while the
     * list is empty.
     */
    val screens = mutableListOf<Activity>()
    val current: Activity get() = screens.last()

    init {
        // The phone is online: its active network has internet access.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // An installed app is signed: the SMS code request carries the hash of its certificate.
        val signing = SigningInfo()
        Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("3082010a0282010100c4f1")))
        // The mutable package info is edited in place, so later lookups of this package's signing
        // info see the signature set above.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
    }

    /** The user lets the app use location; the phone's location is on with a GPS [fix], or off when it is null. */
    fun locate(fix: Location?) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // A null fix both turns location off and sets the GPS last known location to null.
        location.setLocationEnabled(fix != null)
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /** Signs in through the app's AuthRepository with the code that the backend stand-in sent to [phone]. */
    fun signIn(backend: Backend, phone: String = "71234567890", name: String = "Anna") {
        val auth = AuthRepository.getInstance()
        // The id from the code request ties the confirmation to it.
        val id = auth.requestAuth(phone).blockingGet().id
        auth.confirmPhone(id, phone, name, backend.lastCodeFor(phone)).blockingFirst()
    }

    /**
     * The manifest's launcher intent; !! fails when the package declares none.
     */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, post-create, resume and visible, so it
        // is ready on screen when returned.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Added before the screenshot is taken, so the first screen is numbered 01.
        screens += activity
        out?.let { shoot(activity, it) }
        return activity
    }

    /** Runs the main looper while background work goes on; opens each activity the app starts. */
    fun run(millis: Long = 8000, until: () -> Boolean = { false }): Activity {
        // The deadline is wall-clock time. With the default 8000 ms and no condition, the loop
        // simply lets 8 seconds pass while background threads work.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            // Each round runs all due main-thread tasks, then takes at most one started activity
            // from Robolectric's queue.
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            // An intent without a component cannot be opened as a class, so it is dropped. When
            // nothing was started, a 50 ms sleep lets other threads progress.
            if (next != null && next.component != null) open(next) else Thread.sleep(50)
        }
        // A last idle after the loop, so work posted in the final round, or just before the
        // condition held, is done before returning.
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }

    /** Once [screen] finishes, its result goes back to [caller] that started it, as Android hands it. */
    fun returnResult(screen: Activity, caller: Activity) {
        // The lambda is the until condition, with the default 8000 ms as the limit.
        run { screen.isFinishing }
        // screen.intent is the intent the caller started, which Robolectric uses to find the
        // matching request code.
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Gives the caller 300 ms to handle the result.
        run(300)
    }

    /** Taps the shown text view that reads [text]; false when the screen shows none. */
    fun click(text: String, view: View = current.window.decorView): Boolean = when {
        view is TextView && view.text.toString() == text && view.isShown -> view.performClick().let { true }
        // Searches depth-first in child order. any stops at the first match, so at most one view
        // is clicked.
        view is ViewGroup -> (0 until view.childCount).any { click(text, view.getChildAt(it)) }
        else -> false
    }

    fun texts(view: View = current.window.decorView): List<String> = when {
        // Hidden subtrees are skipped whole.
        !view.isShown -> emptyList()
        // Blank texts are dropped, so empty labels never appear in the list.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shoot(activity: Activity, dir: File) {
        // Idles first, so posted main-thread work such as a layout pass has run before drawing.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // For example, a third opened activity of class MenuActivity gives 03-MenuActivity.
        val name = "%02d-%s".format(screens.size, activity.javaClass.simpleName)
        dir.mkdirs()
        // A view that has not been measured has no size to back a bitmap, so only its text file is
        // written.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        File(dir, "$name.txt").writeText(texts(root).joinToString("\n"))
    }
}
