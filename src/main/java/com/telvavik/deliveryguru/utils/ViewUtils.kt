/*
 * Static view helpers, exposed to Java through @JvmStatic: recursive hierarchy updates through a
 * delegate, keyboard and margin changes, text styling with a font taken from the fontPath
 * attribute, a layout-direction check and ARGB color blending. setTextAppearance applies the style
 * first and then replaces the typeface from the same style resource. Both public getTypeFace
 * overloads pass their TypedArray to the private one, which loads the asset font and recycles the
 * array.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.telvavik.deliveryguru.R

object ViewUtils {

    @JvmStatic
    fun updateViewHierarchyValues(view: View, delegate: ViewValuesDelegate) {
        delegate.setValues(view)

        if (view is ViewGroup) {
            val parent = view as ViewGroup
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                updateViewHierarchyValues(child, delegate)
            }
        }
    }

    /**
     * Every descendant gets the same visibility, so showing a group also makes visible any
     * children that were hidden on purpose.
     */
    fun setHierarchyVisible(view: View, visible: Boolean) {
        updateViewHierarchyValues(view, object : ViewUtils.ViewValuesDelegate {
            override fun setValues(view: View) {
                view.setVisible(visible)
            }
        })
    }

    @JvmStatic
    fun showSoftKeyboard(view: View) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Null or margin-less layout params make this a silent no-op; requestLayout makes the new
        // margins take effect.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    @JvmStatic
    fun setTextAppearance(view: TextView, resId: Int) {
        TextViewCompat.setTextAppearance(view, resId)

        val context = view.context
        // If the style names no fontPath, the typeface from the text appearance is kept.
        val typeFace = ViewUtils.getTypeFace(context, resId)
        if (typeFace != null) {
            view.typeface = typeFace
        }
    }

    @JvmStatic
    fun getTypeFace(context: Context, resId: Int): Typeface? {
        val a = context.obtainStyledAttributes(
            resId,
            intArrayOf(R.attr.fontPath)
        )
        return getTypeFace(context, a)
    }

    @JvmStatic
    fun getTypeFace(context: Context, attrs: AttributeSet?): Typeface? {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.fontPath))
        return getTypeFace(context, a)
    }

    private fun getTypeFace(context: Context, a: TypedArray): Typeface? {
        // Index 0 because each caller requests only the fontPath attribute; a non-empty value is
        // loaded as an asset path.
        val fontFile = a.getString(0)
        var typeFace: Typeface? = null
        if (!TextUtils.isEmpty(fontFile)) {
            typeFace = Typeface.createFromAsset(context.assets, fontFile)
        }
        // Recycled whether or not a font was found; the array must not be read after this.
        a.recycle()
        return typeFace
    }

    @JvmStatic
    fun isRtl(view: View): Boolean {
        // Uses the context configuration rather than the view's resolved direction, so a per-view
        // layoutDirection setting is not taken into account.
        val config = view.context.resources.configuration
        val direction = config.layoutDirection

        return direction == View.LAYOUT_DIRECTION_RTL
    }

    /** Blends two ARGB colors channel by channel; [amount] is the weight of [color1]. */
    @JvmStatic
    fun mixTwoColors(color1: Int, color2: Int, amount: Float): Int {
        val ALPHA_CHANNEL = 24
        val RED_CHANNEL = 16
        val GREEN_CHANNEL = 8
        val BLUE_CHANNEL = 0

        // Example: amount 0.25 with red channels 200 and 40 gives 200*0.25 + 40*0.75 = 80.
        val inverseRation = 1f - amount
        var a = (Color.alpha(color1) * amount) + (Color.alpha(color2) * inverseRation)
        var r = (Color.red(color1) * amount) + (Color.red(color2) * inverseRation)
        var g = (Color.green(color1) * amount) + (Color.green(color2) * inverseRation)
        var b = (Color.blue(color1) * amount) + (Color.blue(color2) * inverseRation)

        // Each blended channel is truncated, masked to 8 bits and shifted to its ARGB position;
        // the mask stops out-of-range values from spilling into neighbouring channels.
        return (a.toInt()and 0xff shl ALPHA_CHANNEL) or (r.toInt()and 0xff shl RED_CHANNEL) or (g.toInt() and 0xff shl GREEN_CHANNEL) or ((b.toInt() and 0xff) shl BLUE_CHANNEL)
    }

    /**
     * Called once per view by updateViewHierarchyValues.
     */
    interface ViewValuesDelegate {
        fun setValues(view: View)
    }
}
