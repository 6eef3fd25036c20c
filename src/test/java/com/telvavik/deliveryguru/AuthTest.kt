/*
 * Opens the sign-in activity directly by intent and fills its name, phone and consent fields. One
 * test checks the labels and another the enabling rule of the get-code button. Two more follow the
 * code step: entering the code the Backend issued finishes the screen signed in, and with the
 * phone-call method the countdown and the back key are checked. Each test instance starts its own
 * Backend and an AppRunner that prepares network and signing before any screen opens.
 */
package com.telvavik.deliveryguru

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/** Sign-in: the form's rule for "get code", then the code that the auth service sent signs the user in. */
@RunWith(AppTestRunner::class)
class AuthTest {
    private val backend = Backend.start(8089)
    /**
     * Created with the instance, right after the Backend field, so its setup runs before every
     * screen these tests open.
     */
    private val runner = AppRunner()

    @After
    fun stop() = backend.stop()

    /** The sign-in screen with a name, [phone] and the privacy terms accepted. */
    private fun form(phone: String): Activity {
        val screen = runner.open(Intent(runner.app, AuthActivity::class.java))
        screen.findViewById<EditText>(R.id.nameView).setText("Anna")
        screen.findViewById<CheckBox>(R.id.privacyCheckbox).isChecked = true
        phoneField(screen).setText(phone)
        return screen
    }

    /**
     * The phone field is a compound view: the EditText sits inside the view with id phoneView.
     */
    private fun phoneField(screen: Activity) = screen.findViewById<View>(R.id.phoneView).findViewById<EditText>(R.id.editText)

    @Test
    fun formNamesItsFieldsAndTheConsent() {
        val screen = runner.open(Intent(runner.app, AuthActivity::class.java))
        val word = { id: Int -> runner.app.getString(id) }
        assertEquals(word(R.string.name_hint), screen.findViewById<EditText>(R.id.nameView).hint)
        assertEquals(word(R.string.phone_hint), phoneField(screen).hint)
        val shown = listOf(R.string.phone_number, R.string.privacy_checkbox_text, R.string.privacy_policy, R.string.delivery_terms).map(word)
        // On failure, the message lists every text the screen showed.
        assertTrue(runner.texts().toString(), runner.texts().containsAll(shown))
    }

    @Test
    fun getCodeNeedsNameFullPhoneAndPrivacy() {
        // Ten digits is one short of a full number, so the button starts disabled.
        val screen = form("7123456789")
        val getCode = screen.findViewById<Button>(R.id.getCodeButton)
        assertFalse(getCode.isEnabled)
        // Eleven digits, together with the name and consent, enable the button; clearing the
        // checkbox then disables it again.
        phoneField(screen).setText("71234567890")
        assertTrue(getCode.isEnabled)
        screen.findViewById<CheckBox>(R.id.privacyCheckbox).isChecked = false
        assertFalse(getCode.isEnabled)
    }

    @Test
    fun theSentCodeSignsIn() {
        val screen = form("71234567890")
        screen.findViewById<Button>(R.id.getCodeButton).performClick()
        // The phone container hides once the code step is showing.
        runner.run { !screen.findViewById<View>(R.id.phoneContainer).isShown }
        // No button is pressed after typing the code; the test only waits for the screen to
        // finish.
        screen.findViewById<EditText>(R.id.codeView).setText(backend.lastCodeFor("71234567890"))
        runner.run { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(AuthRepository.getInstance().isAuthorized)
        // The name typed into the form is kept in Prefs.
        assertEquals("Anna", Prefs.userName)
    }

    @Test
    fun callCodeCountsDownInMinutesAndBackReturnsToThePhone() {
        // The auth method is chosen in Prefs before the form opens.
        Prefs.authMethodType = AuthMethodType.PHONE_CALL
        val zone = TimeZone.getDefault()
        // A zone half an hour off a whole hour: the countdown must not move with it.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val screen = form("71234567890")
            screen.findViewById<Button>(R.id.getCodeButton).performClick()
            runner.run { !screen.findViewById<View>(R.id.phoneContainer).isShown }
            val countdown = screen.findViewById<TextView>(R.id.resendCodeTimerView).text.toString()
            // A tick may already have passed, so either the full minute or any value under it is
            // accepted.
            assertTrue(countdown, countdown == "01:00" || countdown.startsWith("00:"))
            // Focus sits on the code field when the back key arrives.
            assertTrue(screen.findViewById<View>(R.id.codeView).requestFocus())
            // A full back press is key down followed by key up.
            screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            runner.run(300)
            assertTrue(screen.findViewById<View>(R.id.phoneContainer).isShown)
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
