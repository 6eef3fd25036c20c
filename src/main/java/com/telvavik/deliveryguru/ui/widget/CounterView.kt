/*
 * Shows a centred count on a background chosen from one of two styles. setStyle maps each style to
 * a background drawable and a text appearance. The init block first applies the style from XML
 * attributes and then the one picked by a boolean resource. onMeasure takes the height from the
 * height attribute and sizes the width from the text.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.ViewUtils

class CounterView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  private var sidePadding = 0
  private var height = 0

  init {
    gravity = Gravity.CENTER
    context.obtainStyledAttributes(attrs, R.styleable.CounterView).apply {
      // Attribute indices: 0 = height, 1 = style, 2 = side padding
      height = getDimensionPixelSize(0, 0)
      sidePadding = getDimensionPixelSize(2, 0)

      val styleOrdinal =
        if (hasValue(1)) getInt(1, 0)
        else Style.FILLED.ordinal

      recycle()
      // The style is applied after recycle, since it only needs the ordinal already read.
      setStyle(Style.values()[styleOrdinal])
    }

    setupStyleFromConfig()
  }

  private fun setupStyleFromConfig() {
    // The final style depends only on this boolean resource, which maps true to OUTLINED and false
    // to FILLED.
    if (resources.getBoolean(R.bool.filled_cart_buttons)) {
      setStyle(Style.OUTLINED)
    } else {
      setStyle(Style.FILLED)
    }
  }

  fun setStyle(style: Style) {
    setBackgroundResource(getBackground(style))
    ViewUtils.setTextAppearance(this, getTextAppearance(style))
  }

  private fun getBackground(style: Style): Int {
    return when (style) {
      Style.OUTLINED -> R.drawable.item_counter_background
      Style.FILLED -> R.drawable.item_counter_background_filled
    }
  }

  private fun getTextAppearance(style: Style): Int {
    return when (style) {
      Style.OUTLINED -> R.style.ModifiersCountStyleOutlined
      Style.FILLED -> R.style.ModifiersCountStyleFilled
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var widthMeasureSpec = widthMeasureSpec
    // The height is always the configured attribute in pixels, whatever the parent offers.
    val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    // A single character gives a square view as wide as it is tall. Longer text is measured first
    // and widened by sidePadding on each side, so a measured width of 20 px with sidePadding 6
    // becomes 32 px.
    if (text.length == 1) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth + 2 * sidePadding, MeasureSpec.EXACTLY)
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  enum class Style {
    FILLED,
    OUTLINED
  }
}
