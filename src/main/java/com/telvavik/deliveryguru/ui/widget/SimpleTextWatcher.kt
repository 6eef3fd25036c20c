package com.telvavik.deliveryguru.ui.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that passes the changed text to [callback].
 */
class SimpleTextWatcher(val callback: (String) -> Unit) : TextWatcher {

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text reaches the callback as the string "null", since toString() on a null
        // receiver returns that.
        callback(text.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        // Nothing to implement here
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Nothing to implement here
    }
}
