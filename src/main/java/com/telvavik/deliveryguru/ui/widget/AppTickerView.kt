/*
 * Ticker view that, on creation, sets the typeface that ViewUtils.getTypeFace resolves from its
 * layout attributes.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.robinhood.ticker.TickerView
import com.telvavik.deliveryguru.utils.ViewUtils

class AppTickerView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0

) : TickerView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val faceName = ViewUtils.getTypeFace(context, attrs)
        // A null result leaves the typeface TickerView already has unchanged.
        if (faceName != null) typeface = faceName
    }
}
