/*
 * Wraps an inflated EditText and reads its text back as digits only. Whatever formatting the field
 * shows, both validity and the formatted number come from that bare digit string.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvavik.deliveryguru.databinding.PhoneInputViewBinding
import com.telvavik.deliveryguru.utils.Utils

/**
 * Phone entry field. The number is valid once its digits make a full number of the app's
 * "+7 (123) 456-78-90" format (Utils.formatPhoneNumber): 11 digits.
 */
class PhoneInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PhoneInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Drops every non-digit, e.g. "+7 (123) 456-78-90" gives "71234567890".
     */
    private val digits: String
        get() = binding.editText.text.toString().filter { it.isDigit() }

    /**
     * Exactly 11 digits, so a 12th digit typed at the end makes the number invalid.
     */
    val isValidPhone: Boolean
        get() = digits.length == PHONE_DIGITS

    /**
     * The entered number in the display format; callers strip it back to digits for requests.
     */
    val phoneNumber: String
        get() = Utils.formatPhoneNumber(digits)

    fun setTextChangedListener(listener: () -> Unit) {
        // Each call adds another watcher rather than replacing the last one. The listener receives
        // no text, so it reads the properties above.
        binding.editText.addTextChangedListener(SimpleTextWatcher { listener() })
    }

    /**
     * Focus lives in the inner field, so its focus changes are the ones reported.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        binding.editText.onFocusChangeListener = listener
    }

    private companion object {
        const val PHONE_DIGITS = 11
    }
}
