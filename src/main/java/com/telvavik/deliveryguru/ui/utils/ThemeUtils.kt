/*
 * Builds a ripple background over the given content, with the ripple clipped to a rounded
 * rectangle of the given corner radius.
 */
package com.telvavik.deliveryguru.ui.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape

object ThemeUtils {

    fun createBackground(color: Int, contentDrawable: Drawable, cornerRadius: Float): Drawable {
        return RippleDrawable(
            ColorStateList.valueOf(color),
            contentDrawable,
            getRoundedRectRippleMask(cornerRadius)
        )
    }

    private fun getRoundedRectRippleMask(cornerRadius: Float): Drawable? {
        // RoundRectShape takes x and y radii for each of four corners, so all eight equal values
        // give uniform round corners.
        val radii = FloatArray(8)
        for (i in radii.indices) {
            radii[i] = cornerRadius
        }
        val shape: Shape = RoundRectShape(radii, null, null)
        val drawable = ShapeDrawable(shape)
        // Only the mask's alpha counts, so white is just an opaque fill.
        drawable.paint.color = Color.WHITE
        return drawable
    }
}
