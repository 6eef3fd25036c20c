/*
 * Connects the checkout screen to Google Pay. It builds JSON requests with Moshi, asks Play
 * services whether the user can pay, and opens the payment sheet. On construction it registers a
 * result handler with ActivityResultController under one request code. requestPayment passes that
 * same code to AutoResolveHelper, so the sheet's outcome comes back to onPaymentResult, which
 * hands successful PaymentData to paymentListener once the activity is resumed. Call destroy when
 * the router is no longer used so the handler is removed.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.ui.base.BaseActivity
import com.telvavik.deliveryguru.ui.utils.ActivityResultController
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.toJson
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class GooglePaymentRouter @Inject constructor(
  private val activity: BaseActivity,
  private val activityResultController: ActivityResultController,
  private val moshi: Moshi
) {
  /**
   * Created once per router and tied to the injected activity, using the production environment
   * and the light theme.
   */
  private val paymentsClient: PaymentsClient =
      Wallet.getPaymentsClient(activity,
          Wallet.WalletOptions.Builder()
              .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
              .setTheme(WalletConstants.THEME_LIGHT)
              .build())

  /**
   * Read only when the result is delivered, not when payment is requested, so it must be set by
   * the time the activity resumes after the sheet closes or the data is dropped without a log.
   */
  var paymentListener: PaymentListener? = null

  init {
    // Registering in init means results can arrive as soon as the router is injected, before any
    // payment is requested.
    activityResultController.registerHandler(LOAD_PAYMENT_DATA_REQUEST_CODE) { i, data ->
      onPaymentResult(i, data)
    }
  }

  fun destroy() {
    activityResultController.unregisterHandler(LOAD_PAYMENT_DATA_REQUEST_CODE)
  }

  /**
   * Both request builders share this list, so the readiness check and the real payment request
   * accept the same auth methods.
   */
  private fun allowedAuthMethods(): List<String> =
      listOf("CRYPTOGRAM_3DS")

  /**
   * Holds card parameters only, with no tokenization, transaction or merchant info, since the
   * readiness check needs no amount or gateway.
   */
  private fun isReadyToPayRequest(): String {
    val readyRequest =
        GooglePayRequest(
            paymentMethods = listOf(GooglePayRequest.PaymentMethod(cardParameters =
            GooglePayRequest.CardParameters(allowedAuthMethods()))))
    return moshi.toJson(readyRequest).orEmpty()
  }

  /**
   * The price is written with BigDecimal.toString, so 12.50 becomes totalPrice "12.50". The
   * currency comes from Prefs.currency, and gateway and merchantId go into the tokenization
   * parameters.
   */
  private fun getPaymentDataRequest(gateway: String, merchantId: String, price: BigDecimal): String {
    val paymentDataRequest = GooglePayRequest(paymentMethods = listOf(
        GooglePayRequest.PaymentMethod(
            cardParameters = GooglePayRequest.CardParameters(allowedAuthMethods()),
            tokenizationSpecification = GooglePayRequest.TokenizationSpecification(parameters =
            GooglePayRequest.TokenizationSpecificationParameters(gateway = gateway,
                gatewayMerchantId = merchantId
            )))),
        transactionInfo = GooglePayRequest.TransactionInfo(totalPrice = price.toString(),
            currencyCode = Prefs.currency.toString()),
        merchantInfo = GooglePayRequest.MerchantInfo())
    return moshi.toJson(paymentDataRequest).orEmpty()
  }

  /**
   * Nothing runs until subscription, and each subscriber sends its own isReadyToPay call. The
   * Single completes from the task's completion listener.
   */
  fun isAvailableSingle(): Single<Boolean> = Single.create { emitter: SingleEmitter<Boolean> ->
    // isReadyToPay call to Google Play services
    val readyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayRequest())
    val task =
        paymentsClient.isReadyToPay(readyToPayRequest)

    // set listener
    task.addOnCompleteListener { taskToCheck ->
      try {
        val result = taskToCheck.getResult(ApiException::class.java)
        // A null task result is reported as not ready instead of as an error.
        emitter.onSuccess(result ?: false)
      }
      catch (exception: ApiException) {
        emitter.onError(exception)
      }
    }
  }

  /**
   * Returns nothing. The outcome arrives later through the activity result, with RESULT_OK,
   * RESULT_CANCELED or AutoResolveHelper.RESULT_ERROR.
   */
  fun requestPayment(gateway: String, merchantId: String, price: BigDecimal) {
    val paymentDataRequestJson = getPaymentDataRequest(gateway, merchantId, price)
    val request = PaymentDataRequest.fromJson(paymentDataRequestJson)

    val paymentsClient = paymentsClient

    AutoResolveHelper.resolveTask(
        paymentsClient.loadPaymentData(request), activity, LOAD_PAYMENT_DATA_REQUEST_CODE)

    // Payment data response will be handled in onPaymentResult
    // Result
    // Activity.RESULT_OK - success
    // Activity.RESULT_CANCELED - canceled by user
    // AutoResolveHelper.RESULT_ERROR - error, details inside
  }

  /**
   * Result codes other than the three handled here are ignored.
   */
  private fun onPaymentResult(resultCode: Int, data: Intent?) {
    when (resultCode) {
      Activity.RESULT_OK -> {
        // The warning is logged both when the Intent is null and when no PaymentData can be read
        // from it.
        data?.let { PaymentData.getFromIntent(it) }?.also {
          // Waiting for the resumed state means the listener does not run while the activity is
          // still returning from the payment sheet.
          activity.lifecycleScope.launchWhenResumed { paymentListener?.onPaymentData(it) }
        } ?: Timber.w("Payment data is null")
      }
      Activity.RESULT_CANCELED -> {
        Timber.i("Payment cancelled")
      }
      AutoResolveHelper.RESULT_ERROR -> {
        // If no status can be read from the Intent, nothing is logged.
        AutoResolveHelper.getStatusFromIntent(data)?.let { Timber.w("Google pay error. Status = ${it.statusCode} ${it.statusMessage}") }
      }
    }
  }

  /**
   * Declared as a fun interface so a lambda can be assigned to paymentListener.
   */
  fun interface PaymentListener {
    fun onPaymentData(data: PaymentData)
  }

  companion object {
    /**
     * The same code must be used in registerHandler, unregisterHandler and resolveTask, or results
     * will not reach onPaymentResult.
     */
    private const val LOAD_PAYMENT_DATA_REQUEST_CODE: Int = 102;
  }
}
