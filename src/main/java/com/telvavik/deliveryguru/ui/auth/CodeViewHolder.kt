/*
 * Describes one code input cell: its text, normal or error look, listeners, caret placement,
 * visibility and the backing view.
 */
package com.telvavik.deliveryguru.ui.auth

import android.view.View

interface CodeViewHolder {

    var code: String

    fun setNormalState()

    fun setErrorState()

    fun setOnFocusChangeListener(listener: View.OnFocusChangeListener)

    fun setOnClickListener(listener: View.OnClickListener)

    fun setOnTextChangedListener(listener: (String) -> Unit)

    fun setSelectionToEnd()

    fun hide()

    fun show()

    fun getView(): View
}
