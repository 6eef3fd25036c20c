/*
 * Throttles clicks on a view: the wrapped listener fires only when at least two truncated epoch
 * seconds have passed since the last accepted click.
 */
package com.telvavik.deliveryguru.utils

import android.util.Log
import android.view.View

class DelayClickWrapper(val view: View) {

    /**
     * Starts at construction time, so clicks within two seconds of wrapping are ignored.
     */
    var delay: Long = System.currentTimeMillis() / 1000
    private var listener: View.OnClickListener? = null

    fun setOnClickListener(l: View.OnClickListener) {
        this.listener = l
        view.setOnClickListener { performClick() }
    }

    private fun performClick() {
        val currentTime = System.currentTimeMillis() / 1000
        Log.d("Delay click", (currentTime - delay).toString())
        if (currentTime - delay >= 2) {
            listener?.onClick(view)
            delay = System.currentTimeMillis() / 1000
        }
    }
}
