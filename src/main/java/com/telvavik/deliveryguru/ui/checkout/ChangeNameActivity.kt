/*
 * Lets the user edit the name saved in Prefs while showing the saved phone number formatted and
 * read-only. The back callback saves and then finishes the screen. A non-empty name is logged to
 * Analytics with the old and new values, written to Prefs and reported as RESULT_OK. An empty
 * field leaves the stored name and the default result untouched.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.os.Bundle
import androidx.activity.addCallback
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityChangeNameBinding
import com.telvavik.deliveryguru.ui.base.BaseActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils

class ChangeNameActivity : BaseActivity() {
    private lateinit var binding: ActivityChangeNameBinding
    override fun getTitleResId() = R.string.contacts
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        binding.phoneView.text = Utils.formatPhoneNumber(Prefs.userPhone)
        binding.nameView.setText(Prefs.userName)
        // Puts the cursor after the prefilled name so typing appends to it.
        binding.nameView.setSelection(binding.nameView.length())
        // Leaving the screen with back saves the entered name
        onBackPressedDispatcher.addCallback(this, true) {
            save()
            finish()
        }
        val keyboardHelper = KeyboardHelper()
        keyboardHelper.initialize(this, findViewById(R.id.keyboardHelper), null)
    }

    private fun save() {
        val name = binding.nameView.text.toString()
        // An empty field skips the save, so the caller gets the default result and its RESULT_OK
        // branch does not run.
        if (name.isNotEmpty()) {
            // Logged before the write so Prefs.userName still holds the old name.
            Analytics.logChangeUserDetails(Prefs.userName, name)
            Prefs.userName = name
            setResult(RESULT_OK)
        }
    }
}
