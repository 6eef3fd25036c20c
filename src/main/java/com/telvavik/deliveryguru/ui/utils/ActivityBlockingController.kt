/*
 * Lays a full-size progress view over the activity's content area and removes it again. One flag
 * makes repeated blockUi or unblockUi calls do nothing. The overlay is found again by its assigned
 * id for removal. A lifecycle observer, registered at construction, unblocks on ON_STOP, so the
 * overlay does not remain after the activity stops.
 */
package com.telvavik.deliveryguru.ui.utils

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.base.BaseActivity
import javax.inject.Inject

class ActivityBlockingController @Inject constructor(
    private val activity: BaseActivity
) {

    private var isBlocked: Boolean = false

    init {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) unblockUi()
            }
        })
    }

    fun isBlocked() = isBlocked

    fun blockUi() {
        if (isBlocked) return

        isBlocked = true

        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val progressBar =
            activity.layoutInflater.inflate(R.layout.loading_progress_bar, null, false)

        // The fixed id is how unblockUi finds this view again, since no reference to it is kept.
        progressBar.id = R.id.activityBlockingViewId
        progressBar.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        contentView.addView(progressBar)
    }

    fun unblockUi() {
        if (!isBlocked) return

        isBlocked = false

        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val progressBar = contentView.findViewById<View>(R.id.activityBlockingViewId)
        // The view may already be gone; the flag is cleared either way, so a later blockUi adds a
        // fresh overlay.
        if (progressBar != null) {
            contentView.removeView(progressBar)
        }
    }
}
