package com.telvavik.deliveryguru

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The sign-in form: "get code" needs a name, a full phone number and the accepted privacy terms. */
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
}
