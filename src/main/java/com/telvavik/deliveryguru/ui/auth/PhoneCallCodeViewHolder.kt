/*
 * Adapts a PhoneCodeView to CodeViewHolder by forwarding listeners, normal and error states,
 * visibility and the code text to it. The text-change callback passes the view's whole current
 * text, not just the change.
 */
package com.telvavik.deliveryguru.ui.auth

import android.view.View
import com.telvavik.deliveryguru.ui.widget.PhoneCodeView

class PhoneCallCodeViewHolder(
    internal val codeView: PhoneCodeView
) : CodeViewHolder {
    override fun getView(): View = codeView

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        codeView.onFocusChangeListener = listener
    }

    override fun setOnClickListener(listener: View.OnClickListener) {
        codeView.clickListener = listener
    }

    override fun setOnTextChangedListener(listener: (String) -> Unit) {
        codeView.codeChangeListener = {
            listener.invoke(codeView.text)
        }
    }

    override fun setNormalState() {
        codeView.setNormalState()
    }

    override fun setErrorState() {
        codeView.setErrorState()
    }

    /**
     * Reads use the view's text property, while writes go through setCode.
     */
    override var code: String
        get() = codeView.text
        set(value) {
            codeView.setCode(value)
        }

    override fun show() {
        codeView.visibility = View.VISIBLE
    }

    override fun hide() {
        codeView.visibility = View.GONE
    }

    /**
     * Does nothing for this view, so the selection stays where it is.
     */
    override fun setSelectionToEnd() {

    }
}
