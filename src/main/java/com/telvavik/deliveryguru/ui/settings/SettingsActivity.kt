/*
 * Shows the settings screen with one contact row whose contents depend on whether AuthRepository
 * reports an authorized user. The row is filled in onResume rather than onCreate, so coming back
 * from the login or contact screen shows the current phone and name from Prefs. A tap on the row
 * opens SettingsContactActivity for an authorized user and AuthActivity otherwise.
 */
package com.telvavik.deliveryguru.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.databinding.ActivitySettingsBinding
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.base.NavigationActivity
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : NavigationActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
        setupNavigationDrawer(binding.navBar.toolbar)

        binding.contactButton.setOnClickListener {
            // Authorization is checked again at tap time rather than reusing the onResume result,
            // so the target follows the repository's current state.
            if (AuthRepository.getInstance().isAuthorized) {
                startActivity(Intent(this, SettingsContactActivity::class.java))
            } else {
                startActivity(Intent(this, AuthActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val isAuthorized = AuthRepository.getInstance().isAuthorized
        if (isAuthorized) {
            // The stored phone is passed through Utils.formatPhoneNumber for display, and the name
            // goes in the subtitle below it.
            binding.contactTitle.text = Utils.formatPhoneNumber(Prefs.userPhone)
            binding.contactSubtitle.text = Prefs.userName
            binding.contactSubtitle.visibility = View.VISIBLE
        } else {
            // A logged-out user sees only the login label, because the subtitle is hidden with
            // GONE and takes no space.
            binding.contactTitle.setText(R.string.login)
            binding.contactSubtitle.visibility = View.GONE
        }

    }

    override fun getTitleResId() = R.string.settings
}
