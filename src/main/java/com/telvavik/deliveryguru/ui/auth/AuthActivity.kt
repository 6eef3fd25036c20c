/*
 * Runs the phone sign-in screen. The user enters a name and a phone number and ticks the privacy
 * checkbox. They then request a code and type it into a code panel. Input events drive
 * updateAuthButton and analytics. Taps go to the presenter, and its results come back through the
 * AuthMvpView callbacks such as onCodeRequestSuccess, onCodeRequestError and onPhoneConfirmed.
 * EnterCodeViewController owns the code panel, and whether that panel is visible decides which
 * step is shown and what Back does.
 */
package com.telvavik.deliveryguru.ui.auth

import android.Manifest
import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.databinding.ActivityAuthBinding
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.KeyboardUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity(), AuthMvpView {

    private lateinit var binding: ActivityAuthBinding
    /**
     * Built in inflateCodeView; later methods read its isVisible to tell whether the user is on
     * the code step or still on the phone step.
     */
    private lateinit var codeViewController: EnterCodeViewController

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    /**
     * Moxy calls this to create the presenter, which is obtained from the Hilt activity entry
     * point AppActivityComponent.
     */
    @ProvidePresenter
    fun providePresenter() = EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).authPresenter()

    private lateinit var fadeInAnim: Animation

    companion object {
        /**
         * Request code passed to requestPermissions when asking for RECEIVE_SMS.
         */
        private const val SMS_PERMISSION_REQUEST = 1
    }

    override fun getTitleResId() = R.string.contacts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setBackPressedHandler and the click listeners are set, since all of them
        // call codeViewController.
        inflateCodeView()
        // Logged only on a fresh start, so recreating the activity, for example on rotation, does
        // not count a second opening.
        if (savedInstanceState == null) {
            Analytics.logAuthScreenOpened()
        }
        setSupportActionBar(binding.navBar.toolbar)
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        setBackPressedHandler()
        val helper = KeyboardHelper()
        helper.initialize(this, binding.keyboardLayout.keyboardHelper, null)
        setupPhoneEdit()
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        // OR-ing keeps the existing paint flags and adds only the underline.
        binding.privacyLinkButton.paintFlags = binding.privacyLinkButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.deliveryRulesButton.paintFlags = binding.deliveryRulesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.phoneView.setTextChangedListener { updateAuthButton() }
        binding.privacyCheckbox.setOnCheckedChangeListener { _, isChecked ->
            Analytics.logAuthCheckChanged(isChecked)
            updateAuthButton()
        }
        initAnalyticEvents()
        requestSmsPermission()

        binding.privacyLinkButton.setOnClickListener { onPrivacyLinkClicked() }
        binding.deliveryRulesButton.setOnClickListener { presenter.loadDeliveryConditionsUrl() }
        binding.getCodeButton.setOnClickListener { onGetCodeClicked() }
        binding.nameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateAuthButton()
            }
        })
    }

    private fun inflateCodeView() {
        val holder: CodeViewHolder
        // Prefs.authMethodType chooses the layout put into codeContainer. SMS gets sms_code and
        // any other type gets phone_call_code. Both are then looked up by the id codeView.
        if (Prefs.authMethodType == AuthMethodType.SMS) {
            layoutInflater.inflate(R.layout.sms_code, binding.codeContainer, true)
            holder = SmsCodeViewHolder(findViewById(R.id.codeView))
        } else {
            layoutInflater.inflate(R.layout.phone_call_code, binding.codeContainer, true)
            holder = PhoneCallCodeViewHolder(findViewById(R.id.codeView))
        }
        val delegate = object : EnterCodeViewController.Delegate {
            // Resend goes through onGetCodeClicked, so it repeats the code request and the SMS
            // retriever start exactly as the first request did.
            override fun resendCode() = onGetCodeClicked()

            override fun confirmPhone(code: String, timerValue: String) {
                // The name is read at confirmation time, so edits made after requesting the code
                // are still sent.
                presenter.confirmPhone(binding.nameView.text.toString(), code, timerValue)
            }
        }
        codeViewController = EnterCodeViewController(this, binding, holder, delegate)
    }

    private fun initAnalyticEvents() {
        // When the keyboard closes, the field that still has focus is logged. The focus listeners
        // only log when focus is lost, and hiding the keyboard may leave focus where it is.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (!isOpen) {
                binding.apply {
                    if (nameView.hasFocus()) Analytics.logAuthNameEntered(nameView.text.toString())
                    if (phoneView.hasFocus()) Analytics.logAuthPhoneEntered(isPhoneValid())
                }
            }
        }
        binding.nameView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                Analytics.logAuthNameEntered(binding.nameView.text.toString())
            }
        }
    }

    private fun isPhoneValid() = binding.phoneView.isValidPhone

    private fun setupPhoneEdit() {
        binding.phoneView.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) Analytics.logAuthPhoneEntered(isPhoneValid())
        }
    }

    private fun onPrivacyLinkClicked() {
        Analytics.logAuthReadPolicy()
        val url = App.instance().getString(R.string.delivery_rules_url)
        startActivity(WebViewActivity.createIntent(this, "", url, false))
    }

    override fun onDeliveryConditionsUrlLoaded(url: String) {
        val title = getString(R.string.delivery_terms)

        startActivity(WebViewActivity.createIntent(this, title, url, false, true))
    }

    fun onGetCodeClicked() {
        // Every non-digit is stripped for the request, so "+1 (555) 010-2030" becomes
        // "15550102030". The controller below still gets the formatted number.
        val phone = binding.phoneView.phoneNumber.replace("[^\\d]".toRegex(), "")
        presenter.requestCode(phone)
        requestSmsRetriever()
        // The form-sent event is logged only for the first request, not for resends made while the
        // code panel is showing.
        if (!codeViewController.isVisible) {
            Analytics.logAuthSentForm()
        }
        codeViewController.codeRequested(binding.phoneView.phoneNumber)
    }

    private fun requestSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        // Starts listening for an incoming SMS; success and failure are only logged.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { Timber.i("")}
        task.addOnFailureListener { Timber.i("Can't access to SMS %s", it.message) }
    }

    private fun updateAuthButton() {
        // Enabled only when the trimmed name is non-empty, the phone is valid and the checkbox is
        // checked. For example, a name of three spaces keeps the button disabled.
        binding.getCodeButton.isEnabled = !TextUtils.isEmpty(binding.nameView.text.toString().trim { it <= ' ' }) &&
                isPhoneValid() && binding.privacyCheckbox.isChecked
    }

    override fun onPhoneConfirmed() {
        // RESULT_OK tells the calling screen that the phone was confirmed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPhoneConfirmationError(e: Throwable) {
        codeViewController.showError(e)
    }

    private fun showCodeContainer() {
        codeViewController.show()
        binding.phoneContainer.visibility = View.GONE
        findViewById<View>(R.id.timerView).visibility = View.GONE
    }

    private fun requestSmsPermission() {
        if (!Utils.hasPermission(Manifest.permission.RECEIVE_SMS))
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECEIVE_SMS), SMS_PERMISSION_REQUEST)
    }

    override fun onCodeRequestSuccess(response: AuthRequestResponse) = showCodeView(response.retry)

    private fun showCodeView(retryTimeSeconds: Int) {
        // The panel is shown and logged only once. Each later success just restarts the timer with
        // the server's retry seconds.
        if (!codeViewController.isVisible) {
            showCodeContainer()
            Analytics.logAuthOpenSmsCodeForm()
        }
        codeViewController.startTimer(retryTimeSeconds)
    }

    override fun onCodeRequestError(e: Throwable) {
        // Only ApiException errors get a reaction; any other throwable is dropped here.
        if (e !is ApiException) return

        // ALREADY_SENT on the phone step opens the code panel with a 60-second timer instead of an
        // error. If the panel is already visible, it falls through to the full-screen error.
        if (e.error == ApiError.ALREADY_SENT) {
            if (!codeViewController.isVisible) {
                showCodeView(60)
                return
            }
        }
        errorsController.showFullScreenError(e, getString(R.string.ok), false)
    }

    private fun setBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, true) {
            // Back first returns from the code step to the phone step, hiding the keyboard and
            // fading the phone form in. Only from the phone step does it close the screen.
            if (binding.codeContainer.isVisible) {
                currentFocus?.let { view -> KeyboardUtils.hideSoftKeyboard(this@AuthActivity, view) }
                codeViewController.hide()
                binding.phoneContainer.visibility = View.VISIBLE
                binding.phoneContainer.startAnimation(fadeInAnim)
            } else {
                finish()
                Analytics.logAuthClosed()
            }
        }
    }

    override fun onSmsCodeReceived(code: String) {
        // Puts the code received by SMS into the code field.
        codeViewController.setCode(code)
    }
}
