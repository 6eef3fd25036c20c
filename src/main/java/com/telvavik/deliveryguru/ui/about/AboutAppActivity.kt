/*
 * Shows the about-app screen inside the navigation drawer shell. onCreate inflates the layout and
 * fills the footer with a version, a build number and a formatted date. It then wires each button
 * to a handler. The handlers open a share chooser, the store page, web pages in WebViewActivity or
 * a browser, and the feedback screen. An OK result from the feedback screen leads on to
 * FeedbackSuccessActivity.
 */
package com.telvavik.deliveryguru.ui.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityAboutAppBinding
import com.telvavik.deliveryguru.ui.base.NavigationActivity
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.utils.DelayClickWrapper
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class AboutAppActivity : NavigationActivity() {

    companion object {
        private const val REQUEST_FEEDBACK = 0
    }

    private lateinit var binding: ActivityAboutAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        setupNavigationDrawer(binding.toolbar.toolbar)
        // The menu arrow from the shared toolbar layout is hidden on this screen.
        binding.toolbar.menuArrow.visibility = View.GONE

        // This millisecond timestamp is passed as a Long to the %t conversions below.
        val date = 1690551667559L
        // %td gives the two-digit day and %tY the four-digit year. %tb gives the short month name
        // in the default locale, which is then lowercased with Locale.ROOT. The three parts are
        // joined by spaces.
        val stringDate = "%td %s %tY".format(
            date,
            "%tb".format(date).lowercase(Locale.ROOT),
            date
        )
        // Placeholders are swapped by plain text replace, so one missing from the resource string
        // is simply skipped, and a repeated one is replaced every time it appears.
        val footerViewText = getString(R.string.about_app_footer)
            .replace("{version}", "2.11.0")
            .replace("{date}", stringDate)
            .replace("{build}", "6108")

        binding.footer.footerView.text = footerViewText
        // The show_dg_link boolean resource decides whether the developers link appears, so builds
        // can differ through resources alone.
        binding.developersButton.visibility =
            if (resources.getBoolean(R.bool.show_dg_link)) View.VISIBLE else View.GONE

        // Only the privacy button goes through DelayClickWrapper; every other button gets a plain
        // listener.
        DelayClickWrapper(binding.privacyButton).setOnClickListener { onPrivacyClicked() }
        binding.shareButton.setOnClickListener { onShareClicked() }
        binding.marketButton.setOnClickListener { onMarketClicked() }
        binding.feedbackButton.setOnClickListener { onFeedbackClick() }
        binding.licenceButton.setOnClickListener { onLicenceClicked() }
        binding.developersButton.setOnClickListener { onDevelopersClicked() }
    }

    private fun onShareClicked() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, Utils.getGooglePlayLink(this))
        // Wrapping the intent in a chooser titled share_app_title makes the system ask which app
        // to share with each time instead of using a remembered default.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app_title)))
    }

    private fun onMarketClicked() {
        val appPackageName = packageName
        // Tries the market: scheme first. If no installed app handles it, startActivity throws
        // ActivityNotFoundException and the catch opens the web Play link from Utils instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Utils.getGooglePlayLink(this))
                )
            )
        }
    }

    private fun onPrivacyClicked() {
        val title = getString(R.string.privacy_policy)
        val url = getString(R.string.delivery_rules_url)
        startActivity(WebViewActivity.createIntent(this, title, url, false))
    }

    private fun onFeedbackClick() {
        // Started for a result so that onActivityResult can tell whether feedback was sent.
        startActivityForResult(Intent(this, FeedbackActivity::class.java), REQUEST_FEEDBACK)
    }

    private fun onLicenceClicked() {
        val title = getString(R.string.licence_agreement)
        val url = getString(R.string.licence_agreement_url)
        startActivity(WebViewActivity.createIntent(this, title, url, false))
    }

    private fun onDevelopersClicked() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.delivery_guru_url))))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_FEEDBACK opens the success screen; a cancel or any other
        // request code does nothing here.
        if (requestCode == REQUEST_FEEDBACK && resultCode == RESULT_OK) {
            startActivity(Intent(this, FeedbackSuccessActivity::class.java))
        }
    }

    /**
     * Gives the base activity R.string.about_app as this screen's title resource.
     */
    override fun getTitleResId(): Int {
        return R.string.about_app
    }
}
