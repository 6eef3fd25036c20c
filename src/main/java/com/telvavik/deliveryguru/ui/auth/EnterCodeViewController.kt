/*
 * Runs the code-entry step of sign-in. It shows and hides the code container, watches the typed
 * code through a CodeViewHolder, and passes complete codes and resend taps to a Delegate.
 * startTimer begins a countdown that reschedules itself once a second on the activity's
 * lifecycleScope; when the end time passes, the countdown is replaced by the resend button.
 * showError records a confirmation error, shakes the code layout and lists the error titles, and
 * the next tap on the code field or focus change clears the wrong code. codeRequested resets the
 * error state and describes how the code was sent.
 */
package com.telvavik.deliveryguru.ui.auth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.databinding.ActivityAuthBinding
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.ui.widget.anim.AnimListenerAdapter
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardUtils
import com.telvavik.deliveryguru.utils.Prefs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EnterCodeViewController(
    private val activity: AppCompatActivity,
    private val binding: ActivityAuthBinding,
    private val codeViewHolder: CodeViewHolder,
    private val delegate: Delegate
) {
    /**
     * Counts resend taps for the analytics event. hide resets it to zero.
     */
    private var retryAttempt = 0
    private var retryTime = 0
    private var leftForResend = 0
    /**
     * Absolute end of the countdown in wall-clock milliseconds. Each tick works out the remaining
     * time from this value instead of counting down, so a late tick does not make the countdown
     * drift.
     */
    private var resendEndTime = 0L
    private var timerJob: Job? = null
    private val resendButton: View = activity.findViewById<View>(R.id.resendButton)
    private val codeErrorBackground: View = activity.findViewById<View>(R.id.codeErrorBackground)
    private val codeErrorsView: TextView = activity.findViewById<TextView>(R.id.codeErrorsView)
    private val resendCodeTimerView: TextView = activity.findViewById<TextView>(R.id.resendCodeTimerView)
    private val sentNumberView: TextView = activity.findViewById<TextView>(R.id.sentNumberView)
    private val timerView: View = activity.findViewById<View>(R.id.timerView)
    /**
     * Nullable because the layout may not contain this view. When it is missing,
     * startErrorAnimation only sets the error state and plays no shake.
     */
    private val codeLayout: View? = activity.findViewById<View>(R.id.codeLayout)
    /**
     * Set by showError. Cleared when a code is submitted or a new code is requested. While it is
     * set, a tap on the field or a focus change wipes the rejected code.
     */
    private var hasConfirmationErrors = false
    private val fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

    init {
        resendButton.setOnClickListener {
            retryAttempt++
            Analytics.logAuthRetryClicked(retryAttempt)
            delegate.resendCode()
        }
        initCodeEditing()
        codeViewHolder.setOnFocusChangeListener { _, _ ->
            handleCodeEditClick()
        }
        codeViewHolder.setOnClickListener {
           handleCodeEditClick()
        }
    }


    private fun initCodeEditing() {
        codeViewHolder.setOnTextChangedListener { code ->
            when {
                code.length == 1 -> {
                    codeViewHolder.setNormalState()
                    codeErrorBackground.visibility = View.GONE
                }
                code.length >= 4 -> {
                    codeErrorsView.text = ""
                    hasConfirmationErrors = false
                    delegate.confirmPhone(code, resendCodeTimerView.text.toString())
                }
            }
        }
    }

    private fun handleCodeEditClick() {
        if (hasConfirmationErrors) {
            codeViewHolder.code = ""
            codeErrorBackground.visibility = View.GONE
        }
        codeViewHolder.setSelectionToEnd()
    }

    /**
     * The soft keyboard opens only after the fade-in finishes, through the animation listener.
     */
    fun show() {
        fadeInAnim.setAnimationListener(
            AnimListenerAdapter {
                KeyboardUtils.showSoftKeyboard(codeViewHolder.getView())
            }
        )
        binding.codeContainer.startAnimation(fadeInAnim)
        binding.codeContainer.visibility = View.VISIBLE
        codeViewHolder.show()
        codeErrorBackground.visibility = View.GONE
    }

    fun hide() {
        timerJob?.cancel()
        retryAttempt = 0
        codeViewHolder.hide()
        binding.codeContainer.visibility = View.GONE
    }

    /**
     * For example, 90 seconds puts the end time 90,000 ms ahead, hides the resend button and runs
     * the first tick at once.
     */
    fun startTimer(retryTimeSeconds: Int) {
        retryTime = retryTimeSeconds
        leftForResend = retryTimeSeconds
        timerView.visibility = View.VISIBLE
        resendButton.visibility = View.GONE
        resendEndTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(leftForResend.toLong())
        timerTick()
    }

    private fun timerTick() {
        if (resendEndTime > System.currentTimeMillis()) {
            // The conversion truncates, so 1,500 ms left becomes 1 second. Under one second left
            // shows "00:00" until the next tick finds the end time passed.
            leftForResend = TimeUnit.MILLISECONDS.toSeconds(resendEndTime - System.currentTimeMillis()).toInt()
            val leftTime = leftForResend * 1000L
            // The seconds are converted to milliseconds and split into minutes and seconds, so 59
            // seconds becomes 59,000 ms and shows as "00:59". Because only minutes and seconds are
            // shown, a wait of an hour or more wraps around.
            val time = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(leftTime) % 60,
                TimeUnit.MILLISECONDS.toSeconds(leftTime) % 60
            )
            resendCodeTimerView.text = time
            scheduleTimerTick()
        } else {
            resendButton.visibility = View.VISIBLE
            timerView.visibility = View.GONE
            leftForResend = 0
            timerJob?.cancel()
        }
    }

    /**
     * Each tick launches a new one-second job and stores it in timerJob, so cancelling timerJob
     * stops only the latest pending tick. lifecycleScope also cancels the job when the activity is
     * destroyed.
     */
    private fun scheduleTimerTick() {
        timerJob = activity.lifecycleScope.launch {
            delay(1000)
            timerTick()
        }
    }

    val isVisible: Boolean
        get() = binding.codeContainer.visibility == View.VISIBLE

    /**
     * Shakes the code layout for 1,000 ms. When the shake starts, the code is cleared and the
     * error background is shown. When it ends, the normal look returns only if the user has
     * already typed into codeView again.
     */
    private fun startErrorAnimation() {
        val animPlayer = codeLayout?.let {
            YoYo.with(Techniques.Shake)
                .duration(1000)
                .withListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        codeViewHolder.setErrorState()
                        codeViewHolder.code = ""
                        codeErrorBackground.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (activity.findViewById<TextView>(R.id.codeView).length() > 0) {
                            codeViewHolder.setNormalState()
                            codeErrorBackground.visibility = View.GONE
                        }
                    }
                })
                .playOn(it)
        }
        if (animPlayer == null) {
            codeViewHolder.setErrorState()
        }
    }

    fun showError(e: Throwable) {
        hasConfirmationErrors = true
        if (e is ApiException) {
            startErrorAnimation()
            // Joins the error titles, each followed by a newline. trimIndent removes the raw
            // string's surrounding blank lines and indentation, so titles "A" and "B" give
            // "A\nB\n".
            val errorText = e.errors.fold("") { res, next ->
                res + """
                    ${next.title}
                    
                    """.trimIndent()
            }
            codeErrorsView.text = errorText
            codeErrorsView.startAnimation(fadeInAnim)
        } else {
            // Errors that are not ApiException get the generic text, with no shake and no fade-in.
            codeErrorsView.text = activity.getString(R.string.error_unknown)
        }
    }

    fun codeRequested(phone: String) {
        codeErrorsView.text = ""
        hasConfirmationErrors = false
        codeViewHolder.code = ""
        // For SMS, the "{number}" placeholder is filled with the phone number. Otherwise an
        // HTML-formatted phone-call description is shown, without the number.
        if (Prefs.authMethodType == AuthMethodType.SMS) {
            val codeSentText = activity.getString(R.string.code_sent_to).replace("{number}", phone)
            sentNumberView.text = codeSentText
        } else {
            sentNumberView.text = HtmlCompat.fromHtml(
                activity.getString(R.string.phone_call_code_description), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }

    }

    fun setCode(code: String) {
        codeViewHolder.code = code
    }

    /**
     * confirmPhone receives the entered code together with the countdown text on screen, for
     * example "00:42".
     */
    interface Delegate {
        fun resendCode()
        fun confirmPhone(code: String, timerValue: String)
    }
}
