// Stand-in for PhotoView (com.github.chrisbanes.photoview): an image view showing its picture fitted to the view.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Unlike the real PhotoView, this one has no pinch zoom, double-tap zoom or panning; it only shows
 * the image fitted.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
