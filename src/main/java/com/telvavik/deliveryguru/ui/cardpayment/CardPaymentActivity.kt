/*
 * Runs a card payment for an order in a WebView, reading the order id from the launching intent.
 * onCreate blocks the UI and asks the presenter for payment info, and onInfoLoaded opens the
 * returned form URL. When the page navigates to a URL containing the return path, the navigation
 * is stopped and the presenter checks the payment status. Success returns RESULT_OK and opens the
 * checkout success screen. Failure offers a retry that clones the order, writes the new id into
 * the intent and loads payment info again.
 */
package com.telvavik.deliveryguru.ui.cardpayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.databinding.ActivityCardPaymentBinding
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.utils.AppWebViewClient
import com.telvavik.deliveryguru.utils.getLongOrNull

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import javax.net.ssl.TrustManagerFactory

import timber.log.Timber

@AndroidEntryPoint
class CardPaymentActivity : Hilt_CardPaymentActivity(), CardPaymentMvpView {

    @ProvidePresenter
    fun providePresenter(): CardPaymentPresenter {
        // The presenter comes from the Hilt entry point of AppActivityComponent. The presenter
        // binder calls this method when it needs a presenter instance.
        return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
            .cardPaymentPresenter()
    }

    /**
     * Assigned by the presenter binder's bind before the presenter is used in onCreate.
     */
    @InjectPresenter
    lateinit var presenter: CardPaymentPresenter

    private lateinit var binding: ActivityCardPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        // The custom client watches for the payment return URL. It also drives the progress bar
        // and the unblocking of the UI.
        binding.webView.webViewClient =
            CustomWebViewClient(AppWebViewClient.Companion.createTrustManagerFactory(this))
        binding.webView.settings.javaScriptEnabled = true
        // Together with useWideViewPort, this lays the form page out zoomed out to the screen
        // width.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // WebChromeClient reports load progress from 0 to 100, which maps straight onto
                // the bar.
                binding.progressBar.progress = newProgress
            }
        }
        // With built-in zoom on and the display controls off, pinch zoom works but no on-screen
        // zoom buttons appear.
        binding.webView.settings.displayZoomControls = false
        // The UI stays blocked until onPageFinished, which unblocks it only when no status check
        // is running.
        blockUi()
        presenter.loadPaymentInfo(getOrderId())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets a flag on the presenter so that the presenter can tell the view is gone.
        presenter.isDestroyed = true
    }

    override fun getTitleResId(): Int = R.string.activity_title_card_payment

    /**
     * The extra is read again on each call, so after onOrderCloned this returns the cloned order's
     * id. A null result throws IllegalStateException.
     */
    private fun getOrderId() = intent.extras?.getLongOrNull(PARAM_ORDER_ID)
            ?: throw IllegalStateException()

    private inner class CustomWebViewClient(trustManagerFactory: TrustManagerFactory) : AppWebViewClient(trustManagerFactory) {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.d("loading url $url")
            // This is a substring match. For example, a URL ending in "/payments/return?id=5"
            // returns true, the WebView does not load it, and a status check starts instead.
            return if (url.contains(PAYMENT_END_URL)) {
                Timber.d("checking payment status")
                presenter.checkPaymentStatus(getOrderId())
                true
            } else {
                false
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.progress = 0
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
            // While the presenter is checking the status, the UI stays blocked after a page
            // finishes, so the user cannot act until the result arrives.
            if (!presenter.isCheckingStatus) {
                unblockUi()
            }
        }
    }

    override fun onInfoLoaded(response: CardPaymentInfoResponse) {
        when {
            // A null or empty form URL is only logged, so no page is loaded.
            response.formUrl.isNullOrEmpty() -> {
                Timber.wtf("form_url is empty")
            }
            else -> {
                binding.webView.loadUrl(response.formUrl!!)
            }
        }
    }

    override fun onInfoLoadingError(e: Throwable) {
        // The dialog cannot be cancelled. Retry reloads the info for the current order id, and
        // "change payment method" finishes without setting a result.
        FullScreenErrorBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.card_payment_error)
            .setDescription(R.string.card_payment_error_description)
            .setMainButton(R.string.retry) {
                presenter.loadPaymentInfo(getOrderId())
            }
            .setButton1(R.string.change_payment_method) {
                finish()
            }
            .show(this@CardPaymentActivity)
    }

    override fun onPaymentResultReceived(response: PaymentStatusResponse) {
        // Bundle.getLong already returns 0 for a missing key, so the fallback 0L only applies when
        // the intent or its extras are null.
        if (response.status == PaymentStatusResponse.Status.SUCCESS) {
            setResult(Activity.RESULT_OK)
            finish()
            startActivity(CheckoutSuccessActivity.createIntent(
                this,
                getOrderId(),
                deliveryTime = intent?.extras?.getLong(PARAM_DELIVERY_TIME) ?: 0L
            ))
        } else {
            // Here retry clones the order instead of reloading the same payment info. The outcome
            // arrives in onOrderCloned or onOrderCloningError.
            FullScreenErrorBuilder(this)
                .setTitle(R.string.card_payment_error)
                .setDescription(R.string.card_payment_error_description)
                .setMainButton(R.string.retry) {
                    presenter.cloneOrder(getOrderId())
                }
                .setButton1(R.string.change_payment_method) {
                    finish()
                }
                .show(this@CardPaymentActivity)
        }
    }

    override fun onOrderCloned(order: Order) {
        // putExtra overwrites PARAM_ORDER_ID, so later status checks and the success screen use
        // the cloned order's id.
        intent = intent.putExtra(PARAM_ORDER_ID, order.id)
        presenter.loadPaymentInfo(getOrderId())
    }

    override fun onOrderCloningError(e: Throwable) {
        // When the API reports CLOSED, the error's button leads back to the menu.
        if (e is ApiException && e.error == ApiError.CLOSED) {
            errorsController.showFullScreenError(
                exception = e,
                mainButtonText = getString(R.string.back_to_menu)
            ) {
                showNextActivity(Intent(this, MenuActivity::class.java))
            }
        } else {
            // Any other failure shows the controller's default full-screen error without a custom
            // button.
            errorsController.showFullScreenError(e)
        }
    }

    companion object {
        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        private const val PARAM_DELIVERY_TIME = "PARAM_DELIVERY_TIME"

        private const val PAYMENT_END_URL = "/payments/return"

        /**
         * deliveryTime is carried only so it can be handed on to CheckoutSuccessActivity after a
         * successful payment.
         */
        fun createIntent(context: Context, orderId: Long, deliveryTime: Long) = Intent(context, CardPaymentActivity::class.java)
            .putExtra(PARAM_ORDER_ID, orderId)
            .putExtra(PARAM_DELIVERY_TIME, deliveryTime)
    }

}
