/*
 * Maps each CodeViewHolder operation onto the one CodeEditText passed in. The code property reads
 * and writes its text, and the two state methods swap its text colour between the view's own
 * default and a colour resource. The listener, selection and visibility methods forward straight
 * to the view.
 */
package com.telvavik.deliveryguru.ui.auth

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.widget.CodeEditText

/**
 * Adapts the CodeEditText of the SMS layout to CodeViewHolder; the error state draws the code in
 * the wrong-code colour.
 */
class SmsCodeViewHolder(
    private val codeView: CodeEditText
) : CodeViewHolder {

    override var code: String
        get() = codeView.text.toString()
        set(value) {
            // Setting the text fires any watcher added by setOnTextChangedListener, so writing
            // code also reports the new value.
            codeView.setText(value)
        }

    override fun getView(): View = codeView

    override fun setNormalState() {
        // Restores the colour CodeEditText keeps as defaultTextColor, undoing setErrorState.
        codeView.setTextColor(codeView.defaultTextColor)
    }

    override fun setErrorState() {
        codeView.setTextColor(ContextCompat.getColor(codeView.context, R.color.DefaultLoginCodeWrongTextColor))
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        codeView.onFocusChangeListener = listener
    }

    override fun setOnClickListener(listener: View.OnClickListener) {
        codeView.setOnClickListener(listener)
    }

    override fun setOnTextChangedListener(listener: (String) -> Unit) {
        // doAfterTextChanged adds a watcher, so every listener registered here gets the whole text
        // after each change.
        codeView.doAfterTextChanged { listener.invoke(it.toString()) }
    }

    override fun setSelectionToEnd() {
        // Places the cursor after the last character; with an empty code, length() is 0 and the
        // cursor goes to 0.
        codeView.setSelection(codeView.length())
    }

    override fun hide() {
        codeView.visibility = View.GONE
    }

    override fun show() {
        codeView.visibility = View.VISIBLE
    }
}
