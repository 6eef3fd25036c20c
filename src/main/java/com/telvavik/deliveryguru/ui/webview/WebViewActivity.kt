/*
 * Shows one web page inside a toolbar-framed activity, with everything it needs read from the
 * intent extras that createIntent builds. onCreate reads those extras to pick either a navigation
 * drawer or a back arrow, sets the title, can hide the WebView behind a centred spinner,
 * configures the WebView and loads the URL. CustomWebViewClient then drives the top progress bar,
 * reveals the WebView once a page finishes, hands tel: and mailto: links to other apps, and offers
 * a retry screen when the main page fails. Back presses step through the WebView history before
 * leaving the activity.
 */
package com.telvavik.deliveryguru.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityWebviewBinding
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    companion object {
        private const val PARAM_TITLE: String = "PARAM_TITLE"
        private const val PARAM_URL: String = "PARAM_URL"
        private const val PARAM_HAS_NAVIGATION_DRAWER = "PARAM_HAS_NAVIGATION_DRAWER"
        private const val PARAM_WITH_PROGRESS_BAR = "PARAM_WITH_PROGRESS_BAR"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            title: String? = null,
            url: String,
            hasNavigationDrawer: Boolean = false,
            withProgressBar: Boolean = false
        ): Intent = Intent(context, WebViewActivity::class.java)
            .putExtra(PARAM_TITLE, title)
            .putExtra(PARAM_URL, url)
            .putExtra(PARAM_HAS_NAVIGATION_DRAWER, hasNavigationDrawer)
            .putExtra(PARAM_WITH_PROGRESS_BAR, withProgressBar)
    }

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.menuArrow.isVisible = false

        // Missing extras or a missing key both give false here, so the drawer is opt-in.
        if (intent.extras?.getBoolean(PARAM_HAS_NAVIGATION_DRAWER) == true) {
            setupNavigationDrawer(setSupportActionBar(R.id.toolbar))
        } else {
            val toolbar = setSupportActionBar(R.id.toolbar)
            setSupportActionBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
            // With no drawer requested, the drawer is locked closed so it cannot be swiped open,
            // and the toolbar shows a back arrow instead.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        // A null title from createIntent becomes an empty title rather than a missing one.
        val title = intent.extras?.getString(PARAM_TITLE) ?: ""
        setTitle(title)

        val withProgressBar = intent.getBooleanExtra(PARAM_WITH_PROGRESS_BAR, false)
        if (withProgressBar) {
            with(binding) {
                // INVISIBLE keeps the WebView laid out while it loads, and onPageFinished makes it
                // visible and hides the spinner.
                webView.visibility = View.INVISIBLE
                centerProgressBar.visibility = View.VISIBLE
            }
        }

        with(binding.webView) {
            webViewClient = CustomWebViewClient()
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true

                setSupportZoom(true)
                builtInZoomControls = true
                defaultTextEncodingName = "utf-8"
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // newProgress runs from 0 to 100 and goes straight into the thin progress bar,
                    // which onPageStarted resets and onPageFinished hides.
                    binding.progressBar.progress = newProgress
                }
            }
            // Pinch zoom stays on through builtInZoomControls, while this hides the on-screen zoom
            // buttons.
            settings.displayZoomControls = false
        }

        loadUrlIntoWebView()
    }

    /**
     * Used both for the first load and by the retry button, so a retry reloads the URL from the
     * intent, not the page the user last reached. Throws IllegalStateException when the extras or
     * the URL are missing.
     */
    private fun loadUrlIntoWebView() {
        intent.extras?.let {
            val url = it.getString(PARAM_URL)
            if (url != null) {
                binding.webView.loadUrl(url)
            } else {
                throw IllegalStateException()
            }
        } ?: throw IllegalStateException()
    }

    /**
     * Back first walks the WebView history, and only an empty history falls through to the
     * activity's own back handling.
     */
    override fun onBackPressedInternal() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressedInternal()
        }
    }

    private inner class CustomWebViewClient : WebViewClient() {

        /**
         * Older and newer platform callbacks both route to the same check, so link handling does
         * not depend on the API level.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return tryOverrideUrlLoading(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return tryOverrideUrlLoading(request.url.toString())
        }

        private fun tryOverrideUrlLoading(url: String): Boolean {
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
                return true
            } else if (url.startsWith("mailto:")) {
                activityLauncher.writeEmail(url.substring(7))
                return true
            }

            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs for every page start, including link navigation, so each load restarts the bar
            // from 0.
            with(binding.progressBar) {
                visibility = View.VISIBLE
                progress = 0
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            binding.progressBar.visibility = View.GONE

            // Only a load started with withProgressBar leaves the WebView hidden, so later page
            // loads skip this block.
            if (binding.webView.visibility != View.VISIBLE) {
                binding.webView.visibility = View.VISIBLE
                binding.centerProgressBar.visibility = View.GONE
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)

            // Every failed resource is logged, including images or scripts on the page.
            Timber.e("Error loading data %s, page url %s", request.url, binding.webView.url)
            Timber.e("Web page error. code: %d, message: %s", error.errorCode, error.description)

            // only show the error screen when the main page itself failed to load
            if (TextUtils.equals(request.url.toString(), binding.webView.url)) {
                FullScreenErrorBuilder(this@WebViewActivity)
                    .setTitle(R.string.unknown_error)
                    .setDescription(R.string.webview_error_description)
                    .setMainButton(R.string.retry) {
                        loadUrlIntoWebView()
                    }
                    .show(this@WebViewActivity)
            }
        }
    }
}
