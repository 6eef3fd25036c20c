// Stand-in for Google Pay's PaymentsClient and its requests: not ready and unpaid unless a test set otherwise (Wallet).
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor(val activity: Activity, val options: Wallet.WalletOptions) {
    /**
     * Both calls ignore the request JSON, which the real client reads to judge readiness and to
     * build the payment sheet.
     */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(Wallet.readyForTests)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Wallet.paymentForTests?.let { Tasks.forResult(PaymentData(it)) }
            ?: Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")))
}

class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}
