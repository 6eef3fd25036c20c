// Stand-in for Google Pay (com.google.android.gms.wallet) Wallet: the payments client. It is never ready and takes
// no payment, unless a test says otherwise through setReadyForTests / setPaymentForTests.
package com.google.android.gms.wallet

import android.app.Activity
import androidx.annotation.VisibleForTesting

object Wallet {
    internal var readyForTests = false
        private set
    internal var paymentForTests: String? = null
        private set

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient(activity, options)

    /** Tests only: whether isReadyToPay answers ready. */
    @JvmStatic
    @VisibleForTesting
    fun setReadyForTests(ready: Boolean) {
        readyForTests = ready
    }

    /** Tests only: the PaymentData JSON that loadPaymentData returns, or null for no payment. */
    @JvmStatic
    @VisibleForTesting
    fun setPaymentForTests(paymentDataJson: String?) {
        paymentForTests = paymentDataJson
    }

    class WalletOptions private constructor(val environment: Int, val theme: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            private var theme = WalletConstants.THEME_LIGHT

            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun setTheme(theme: Int) = apply { this.theme = theme }
            fun build() = WalletOptions(environment, theme)
        }
    }
}
