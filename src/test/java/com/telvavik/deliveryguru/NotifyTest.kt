/*
 * Robolectric tests of push-token handling and of the alarms that post reminders a day later, run
 * against the backend on port 8089. Alarms are read from Robolectric's shadow AlarmManager and
 * told apart by the receiver class their PendingIntent targets. fireTheDayLaterAlarm checks that
 * exactly one alarm is due about 24 hours ahead, fires it, and idles the main looper so the
 * receiver runs. It then returns the titles of every posted notification.
 */
package com.telvavik.deliveryguru

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import com.telvavik.deliveryguru.receivers.fcm.ApplicationUseReceiver
import com.telvavik.deliveryguru.receivers.fcm.OrderCompleteReceiver
import com.telvavik.deliveryguru.services.AppFirebaseInstanceIDService
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A new push token reaches the backend; the reminders a day later (cart left in the menu, app use) and their receivers. */
@RunWith(AppTestRunner::class)
class NotifyTest {
    /**
     * Started when JUnit builds the test object, which it does once for every test, so each test
     * has its own server, and stop ends it.
     */
    private val backend = Backend.start(8089)

    @After
    fun stop() = backend.stop()

    /**
     * Robolectric's shadow records each scheduled alarm, so the tests can read alarms and fire
     * them without waiting.
     */
    private fun alarmManager(runner: AppRunner) = shadowOf(runner.app.getSystemService(AlarmManager::class.java))

    /** The scheduled alarms that go to [receiver]. */
    private fun alarms(runner: AppRunner, receiver: Class<*>) = alarmManager(runner).scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    /** Fires the single alarm scheduled for [receiver], due a day from now, and returns the titles of the posted notifications. */
    private fun fireTheDayLaterAlarm(runner: AppRunner, receiver: Class<*>): List<CharSequence?> {
        // single fails unless the receiver has exactly one alarm.
        val alarm = alarms(runner, receiver).single()
        // The alarm must be due 86,400,000 ms (24 × 3,600,000) after now, give or take 60,000 ms,
        // which is one minute.
        assertEquals(24 * 3600_000.0, (alarm.triggerAtMs - DateTime.now().millis).toDouble(), 60_000.0)
        alarmManager(runner).fireAlarm(alarm)
        // Runs the work the broadcast queued on the main looper, so the notification is posted
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Every posted notification is returned, so an extra one makes the callers' comparison
        // with a single title fail.
        return shadowOf(runner.app.getSystemService(NotificationManager::class.java)).allNotifications.map { shadowOf(it).contentTitle }
    }

    @Test
    fun aNewPushTokenIsSentAndKept() {
        // Calls onNewToken on a service Robolectric has created, without waiting for a real token.
        Robolectric.buildService(AppFirebaseInstanceIDService::class.java).create().get().onNewToken("token-1")
        val end = System.currentTimeMillis() + 8000
        // Polls in real time for up to 8 s, idling the main looper between 50 ms sleeps, and stops
        // as soon as Prefs holds token-1; if time runs out, the assert below reports the value
        // Prefs had instead.
        while (Prefs.pushToken != "token-1" && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(50) }
        assertEquals("token-1", Prefs.pushToken)
    }

    @Test
    fun aCartLeftInTheMenuSchedulesTheReminderThatTheReceiverPosts() {
        saveDeliveryAddress()
        val runner = AppRunner()
        runner.launch()
        runner.run { runner.current is MenuActivity && "Margherita" in runner.texts() }
        val cart = App.instance().appComponent().cartManager()
        // Menu item 9 is read from the app's database on the io scheduler and waited for, then
        // added with null as the second argument.
        cart.addItem(App.instance().appComponent().menuRepository().getMenuItemFromDb(9).subscribeOn(Schedulers.io()).blockingGet(), null)
        val order = OrderCompleteReceiver::class.java
        // The reminder is set some time after the cart changes, so the test waits for it.
        runner.run { alarms(runner, order).isNotEmpty() }
        assertEquals(listOf(runner.app.getString(R.string.notification_order_complete_title)), fireTheDayLaterAlarm(runner, order))

        // Adding to the same line again must still leave one alarm and not two.
        cart.addItem(cart.items.single())
        // Waits a fixed 500 ms, because a second alarm added in error gives no condition to wait
        // for.
        runner.run(500)
        assertEquals(1, alarms(runner, order).size)
        // Emptying the cart must remove the reminder.
        cart.clearCart()
        runner.run { alarms(runner, order).isEmpty() }
        assertTrue(alarms(runner, order).isEmpty())
    }

    @Test
    fun theFirstStartSetsTheAppUseReminderThatIsPostedADayLater() {
        val runner = AppRunner()
        runner.launch()
        // With no address saved, the first launch alone must set the app-use reminder.
        assertEquals(listOf(runner.app.getString(R.string.notification_application_use_title)), fireTheDayLaterAlarm(runner, ApplicationUseReceiver::class.java))
    }

    @Test
    fun aStartBeforeTheAppUseReminderIsDueCancelsIt() {
        val runner = AppRunner()
        runner.launch()
        assertEquals(1, alarms(runner, ApplicationUseReceiver::class.java).size)
        // A second launch while the first reminder is still pending removes it.
        runner.launch()
        assertTrue(alarms(runner, ApplicationUseReceiver::class.java).isEmpty())
    }
}
