/*
 * Runs phone sign-in against the auth service and keeps the session in Prefs, where a non-empty
 * refresh token is what counts as signed in. requestAuth asks for a code, smsCodeObservable can
 * pick the code out of the SMS that arrives, and confirmPhone trades the code for tokens and
 * stores them. refreshToken later renews the auth token, while logout and deleteAccount end the
 * session through clearSession. Every session change is pushed to authorizedSubject, so
 * subscribers of isAuthorizedObservable follow sign-in and sign-out.
 */
package com.telvavik.deliveryguru.data.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.AuthApi
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.data.api.models.auth.AuthTokenResponse
import com.telvavik.deliveryguru.data.api.models.auth.PhoneConfirmResponse
import com.telvavik.deliveryguru.data.api.models.auth.SmsRequest
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ResourceManager
import com.telvavik.deliveryguru.utils.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Phone sign-in and the session tokens (Prefs AUTH_TOKEN and REFRESH_TOKEN). The one instance
 * Dagger builds is also reachable through getInstance() for code outside the graph.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val resourceManager: ResourceManager,
    private val authApi: AuthApi,
    private val api: ApiService,
    private val authSigner: AuthSigner
) {
    /**
     * Seeded from Prefs when the repository is built. After that only confirmPhone and
     * clearSession push values, so a change made to Prefs elsewhere does not reach subscribers.
     */
    private val authorizedSubject = BehaviorSubject.createDefault(isAuthorized)

    init {
        // Until this constructor has run, getInstance throws UninitializedPropertyAccessException.
        instance = this
    }

    /**
     * The auth token is not consulted here. An empty auth token with a stored refresh token still
     * counts as signed in.
     */
    val isAuthorized: Boolean
        get() = Prefs.refreshToken.isNotEmpty()

    /** The current state first, then every change. */
    fun isAuthorizedObservable(): Observable<Boolean> = authorizedSubject.hide()

    /**
     * Codes of the SMS Retriever messages that arrive while subscribed (after the screen started
     * the retriever).
     */
    fun smsCodeObservable(): Observable<String> = Observable.create { emitter ->
        val context = App.instance()
        // A missing status or any status other than success is ignored.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                if (status?.statusCode != CommonStatusCodes.SUCCESS) return
                val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // Takes the first standalone run of 4 to 6 digits. "Code 12345 for sign-in" gives
                // "12345", while a message whose only number has 7 digits emits nothing.
                SMS_CODE.find(message)?.let { emitter.onNext(it.value) }
            }
        }
        // The receiver is exported, but because the SMS Retriever send permission is required,
        // only senders holding that permission can deliver to it.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
        // Unregistering when the subscription ends keeps the receiver from outliving it. Each
        // subscriber registers its own receiver.
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }

    /** Asks the auth service to send a code to [phone]; the answer's id goes to confirmPhone. */
    fun requestAuth(phone: String): Single<AuthRequestResponse> = Single.defer {
        // Built inside defer, so the uuid, the time and the signature are read on every
        // subscription, and a retry carries fresh values. Milliseconds become whole seconds:
        // 1,234,567 ms gives 1,234.
        val request = SmsRequest(
            phone = phone,
            clientId = resourceManager.getString(R.string.api_key),
            uid = Prefs.uuid,
            serverTime = TimeUnit.MILLISECONDS.toSeconds(Utils.getCorrectCurrentTime()).toInt(),
            signature = authSigner.signature()
        )
        ApiUtils.wrapAuthTokenApiCallSingle(authApi.requestCode(request))
    }

    /** Signs in with the code; the tokens, the account id, the phone and the name are stored. */
    fun confirmPhone(id: String, phone: String, name: String, code: String): Observable<PhoneConfirmResponse> =
        ApiUtils.wrapAuthTokenApiCall(authApi.confirmPhone(id, phone, name, code).toObservable())
            .doOnNext {
                // The values are stored before authorizedSubject emits, so a subscriber reacting
                // to true already finds the tokens in Prefs.
                Prefs.authToken = it.authToken
                Prefs.refreshToken = it.refreshToken
                Prefs.auid = it.auid
                Prefs.userPhone = phone
                Prefs.userName = name
                authorizedSubject.onNext(true)
            }

    /** A new auth token for the stored refresh token. */
    fun refreshToken(): Observable<AuthTokenResponse> = Observable.defer {
        // defer reads the refresh token at subscription time. Only the auth token is replaced; the
        // stored refresh token stays as it was.
        ApiUtils.wrapAuthTokenApiCall(authApi.refreshToken(Prefs.refreshToken).toObservable())
    }.doOnNext { Prefs.authToken = it.authToken }

    /**
     * Revokes the refresh token on the server and forgets the session; the session is dropped
     * locally even when the server can't be reached.
     */
    fun logout(): Observable<Empty> = Completable.defer { authApi.revokeToken(Prefs.refreshToken) }
        .onErrorComplete()
        .andThen(Observable.fromCallable { clearSession() })

    /**
     * clearSession runs only after the server call completes. An error leaves the session in
     * place.
     */
    fun deleteAccount(): Completable = ApiUtils.wrapAuthApiCallCompletable(api.deleteAccount())
        .andThen(Completable.fromAction { clearSession() })

    /**
     * Empties the stored tokens and user fields, then emits false. It returns Empty so that logout
     * can emit it as its single item.
     */
    private fun clearSession(): Empty {
        Prefs.authToken = ""
        Prefs.refreshToken = ""
        Prefs.auid = null
        Prefs.userPhone = ""
        Prefs.userName = ""
        authorizedSubject.onNext(false)
        return Empty
    }

    companion object {
        /**
         * The \b boundaries keep a code from being cut out of a longer run of digits.
         */
        private val SMS_CODE = Regex("\\b\\d{4,6}\\b")

        private lateinit var instance: AuthRepository

        @JvmStatic
        fun getInstance(): AuthRepository = instance
    }
}
