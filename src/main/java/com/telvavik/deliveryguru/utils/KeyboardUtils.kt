/*
 * Static keyboard helpers for Java callers: showing is handed to ViewUtils, hiding goes through
 * the activity's InputMethodManager.
 */
package com.telvavik.deliveryguru.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    @JvmStatic
    fun showSoftKeyboard(view: View) = ViewUtils.showSoftKeyboard(view)

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so any view attached to that window works, not only the
        // focused one.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
