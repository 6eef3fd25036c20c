/*
 * Converts dp to pixels with the system display density. The Int version truncates, so 3 at
 * density 1.5 gives 4.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.res.Resources

val Float.px: Float
  get() {
    return this * Resources.getSystem().displayMetrics.density
  }
val Int.px: Int
  get() {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
  }
