/*
 * Maps a boolean to VISIBLE or GONE, so hidden views free their layout space.
 */
package com.telvavik.deliveryguru.utils

import android.view.View

fun View.setVisible(visible: Boolean) {
    if (visible) this.visibility = View.VISIBLE else this.visibility = View.GONE
}
