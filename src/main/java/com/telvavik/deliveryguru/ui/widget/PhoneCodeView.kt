/*
 * Four-digit code entry field that takes key focus itself and opens the soft keyboard when tapped.
 * Digit and delete key events edit text, and updateData copies text into the four CodeDigitView
 * cells and places the cursor. After each edit, codeChangeListener is called. setErrorState marks
 * the current code so the next key press clears it first.
 */
package com.telvavik.deliveryguru.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.PhoneCodeViewBinding
import com.telvavik.deliveryguru.utils.ViewUtils

class PhoneCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PhoneCodeViewBinding = PhoneCodeViewBinding.bind(inflate(context, R.layout.phone_code_view, this))

    private val digitViews: List<CodeDigitView>

    /**
     * Time in ms of the last accepted key, used to drop presses that come within DELAY.
     */
    private var lastKeyTime = 0L;

    /**
     * Set by setErrorState and cleared by the next accepted key.
     */
    private var isError = false;

    /**
     * Key input keeps this at most CODE_LENGTH characters. setCode does not.
     */
    var text: String = ""
        private set

    var codeChangeListener: (() -> Unit)? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        setOnClickListener {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
            clickListener?.onClick(it)
        }

        digitViews = listOf(binding.codeDigit1, binding.codeDigit2, binding.codeDigit3, binding.codeDigit4)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The soft keyboard opens in numeric mode.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false, text committed by the keyboard reaches this view as key events.
        return BaseInputConnection(this, false)
    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        // Other keys, such as Enter, get the default handling.
        if (event.keyCode != KeyEvent.KEYCODE_DEL && keyCodeToChar(event.keyCode).isEmpty()) {
            return super.dispatchKeyEvent(event)
        }

        // Digit and delete key events are consumed here; other keys go to the default handling.
        onKeyPressed(event.keyCode)

        return true
    }


    private fun onKeyPressed(keyCode: Int) {

        // With a key accepted at t=1000, a press at 1030 is dropped (1050 > 1030) and one at 1050
        // is accepted.
        if(lastKeyTime + DELAY > System.currentTimeMillis()){
            return
        }
        lastKeyTime = System.currentTimeMillis()

        // After an error, the key applies to an empty code: delete leaves "", and a digit starts a
        // new code.
        if(isError){
            isError = false
            text = ""
        }

        if(keyCode == KeyEvent.KEYCODE_DEL) {
            if(text.isNotEmpty()){
                text = text.substring(0,text.length - 1)
            }
        }
        else {
            text += keyCodeToChar(keyCode)
        }


        // "1234" plus "5" becomes "12345" and is cut back to "1234", yet the listener still fires.
        if (text.length > CODE_LENGTH) {
            text = text.substring(0, CODE_LENGTH)
        }



        updateData()

        codeChangeListener?.invoke()
    }


    /**
     * Missing characters show as blank cells. The cursor sits on cell text.length, so "12" puts it
     * on the third cell, and a full code shows no cursor.
     */
    private fun updateData(){



        (0..CODE_LENGTH - 1).forEach { num ->
            digitViews[num].setText(text.getOrNull(num)?.toString() ?: "")
        }

        val currentIndex = text.length
        digitViews.forEachIndexed { index, codeDigitView ->
            codeDigitView.setCursorEnabled(currentIndex == index)
        }

        requestFocus()
    }


    fun takeFocus(){
        updateData()
    }


    /**
     * Only restyles the cells. The text is kept until the next key press.
     */
    fun setErrorState() {
        isError = true
        digitViews.forEach {
            ViewUtils.setTextAppearance(it, R.style.AuthCallDigitError)
        }
    }

    /**
     * Restores the style but leaves isError unchanged.
     */
    fun setNormalState() {
        digitViews.forEach {
            ViewUtils.setTextAppearance(it, R.style.AuthCallDigit)
        }
    }




    var clickListener: View.OnClickListener? = null

    @SuppressLint("ClickableViewAccessibility")
    public override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Claiming every touch keeps the digit cells from handling them, so a tap anywhere reaches
        // the click listener above.
        return true;
    }



    /**
     * Neither length-checked nor reported to codeChangeListener. Only the first four characters
     * are shown.
     */
    fun setCode(code: String) {
        text = code
        updateData()
    }

    /**
     * An empty result marks a key that is not a digit.
     */
    private fun keyCodeToChar(keyCode: Int) =
        when (keyCode) {
            KeyEvent.KEYCODE_0 -> "0"
            KeyEvent.KEYCODE_1 -> "1"
            KeyEvent.KEYCODE_2 -> "2"
            KeyEvent.KEYCODE_3 -> "3"
            KeyEvent.KEYCODE_4 -> "4"
            KeyEvent.KEYCODE_5 -> "5"
            KeyEvent.KEYCODE_6 -> "6"
            KeyEvent.KEYCODE_7 -> "7"
            KeyEvent.KEYCODE_8 -> "8"
            KeyEvent.KEYCODE_9 -> "9"
            else -> ""
        }

    companion object {
        private const val CODE_LENGTH = 4

        private const val DELAY = 50
    }
}
