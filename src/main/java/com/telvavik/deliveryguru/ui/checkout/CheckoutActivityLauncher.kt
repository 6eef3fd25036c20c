/*
 * Starts the checkout screen's child screens for a result and passes each outcome to a Delegate.
 * It then scrolls the checkout page back to the section the user left. The three launchers are
 * registered in property initializers, so AndroidX requires this object to be built before the
 * activity reaches STARTED. Each launch method records the bottom edge of its section, and every
 * result callback ends with updateScroll.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telvavik.deliveryguru.databinding.ActivityCheckoutBinding
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentActivity
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity

class CheckoutActivityLauncher(
    private val activity: BaseMoxyActivity,
    private val binding: ActivityCheckoutBinding,
    delegate: Delegate
) {
    private val shippingActivityLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                delegate.onShippingActivityReturned()
            }
            updateScroll()
        }

    /**
     * Shared by the payment-method and change-name screens, so the delegate gets one callback and
     * cannot tell which screen returned OK.
     */
    private val paymentAndNameActivityLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                delegate.onPaymentOrNameChangeReturned()
            }
            updateScroll()
        }

    private val cardPaymentActivityLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                delegate.onCardPaymentSuccess()
            } else {
                delegate.onCardPaymentCanceled()
            }
            updateScroll()
        }

    // Scroll offset to restore once the launched screen returns; 0 means none
    private var verticalScrollPosition: Int = 0

    fun launchShipping() {
        shippingActivityLauncher.launch(Intent(activity, DeliveryAddressActivity::class.java))
        // Setting the position after launch still works, because launch returns before the result
        // callback can run.
        verticalScrollPosition = binding.shippingContainer.shippingContainer.bottom
    }

    fun launchPaymentMethod() {
        paymentAndNameActivityLauncher.launch(Intent(activity, PaymentMethodActivity::class.java))
        verticalScrollPosition = binding.paymentMethodLayout.paymentContainer.bottom
    }

    fun launchChangeName() {
        paymentAndNameActivityLauncher.launch(Intent(activity, ChangeNameActivity::class.java))
        verticalScrollPosition = binding.contactLayout.contactContainer.bottom
    }

    fun launchCardPayment(orderId: Long, deliveryTime: Long) {
        // No scroll position is recorded, so returning from card payment leaves the scroll where
        // it was.
        cardPaymentActivityLauncher.launch(CardPaymentActivity.createIntent(activity, orderId, deliveryTime))
    }

    private fun updateScroll() {
        // Scrolls at most once per launch. If the shipping section's bottom is 840, the view jumps
        // to y=840 and the value resets to 0. A section whose bottom is 0 never triggers a scroll.
        if (verticalScrollPosition > 0) {
            binding.scroll.scrollTo(0, verticalScrollPosition)
            verticalScrollPosition = 0
        }
    }

    interface Delegate {
        fun onPaymentOrNameChangeReturned()
        fun onShippingActivityReturned()
        fun onCardPaymentSuccess()
        fun onCardPaymentCanceled()
    }
}
