// Stand-in for Google Pay's PaymentData: the payment JSON, carried in a result Intent.
package com.google.android.gms.wallet

import android.content.Intent

class PaymentData internal constructor(private val json: String) {
    fun toJson() = json

    internal fun putIntoIntent(intent: Intent) {
        intent.putExtra(EXTRA, json)
    }

    companion object {
        private const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(data: Intent): PaymentData? = data.getStringExtra(EXTRA)?.let(::PaymentData)
    }
}
