package com.telvavik.deliveryguru

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import android.app.Activity
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Sign-in: the form's rule for "get code", then the code that the auth service sent signs the user in. */
@RunWith(AppTestRunner::class)
class AuthTest {
    @Test
    fun getCodeNeedsNameFullPhoneAndPrivacy() {
        val backend = Backend.start(8089)
        try {
            val runner = AppRunner()
            val screen = runner.open(Intent(runner.app, AuthActivity::class.java))
            val phone = screen.findViewById<android.view.View>(R.id.phoneView).findViewById<EditText>(R.id.editText)
            val getCode = screen.findViewById<Button>(R.id.getCodeButton)
            screen.findViewById<EditText>(R.id.nameView).setText("Anna")
            screen.findViewById<CheckBox>(R.id.privacyCheckbox).isChecked = true
            phone.setText("7123456789")
            assertFalse(getCode.isEnabled)
            phone.setText("71234567890")
            assertTrue(getCode.isEnabled)
            screen.findViewById<CheckBox>(R.id.privacyCheckbox).isChecked = false
            assertFalse(getCode.isEnabled)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theSentCodeSignsIn() {
        val backend = Backend.start(8089)
        try {
            val runner = AppRunner()
            val screen = runner.open(Intent(runner.app, AuthActivity::class.java))
            screen.findViewById<EditText>(R.id.nameView).setText("Anna")
            screen.findViewById<android.view.View>(R.id.phoneView).findViewById<EditText>(R.id.editText).setText("71234567890")
            screen.findViewById<CheckBox>(R.id.privacyCheckbox).isChecked = true
            screen.findViewById<Button>(R.id.getCodeButton).performClick()
            runner.run { !screen.findViewById<android.view.View>(R.id.phoneContainer).isShown }
            screen.findViewById<EditText>(R.id.codeView).setText(backend.lastCodeFor("71234567890"))
            runner.run { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).resultCode)
            assertTrue(AuthRepository.getInstance().isAuthorized)
            assertEquals("Anna", Prefs.userName)
        } finally {
            backend.stop()
        }
    }
}
