/*
 * Shows a message strip that slides down from just under an anchor view, drawn over the activity's
 * content. The setters store the message, the duration and an optional action icon and return the
 * same object for chaining. show waits for the anchor's next draw, inflates and places the strip,
 * waits again until the strip is measured, then slides it in. Unless the duration is zero, it
 * hides itself after the delay; hide slides it up and removes it.
 */
package com.telvavik.deliveryguru.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.telvavik.deliveryguru.databinding.TopSnackbarBinding

class TopSnackbar(private val activity: Activity, private val anchorView: View) {
    /**
     * Delay in milliseconds before auto-hide; 0 keeps the strip until hide is called.
     */
    private var duration: Long = 0L
    private var message: String? = null
    /**
     * 0 means no action icon, and the button is then removed from the layout.
     */
    private var actionButtonIconId = 0
    private var actionButtonClickedListener: ActionButtonClickedListener? = null
    /**
     * Reused buffer for getLocationOnScreen; only the y value at index 1 is read.
     */
    private val location = IntArray(2)
    private var root: View? = null
    private var container: View? = null

    fun interface ActionButtonClickedListener {
        fun onActionButtonClicked(snackbar: TopSnackbar)
    }

    fun setDuration(duration: Long): TopSnackbar {
        this.duration = duration
        return this
    }

    fun setMessage(message: String?): TopSnackbar {
        this.message = message
        return this
    }

    fun setMessage(message: Int): TopSnackbar {
        return setMessage(activity.getString(message))
    }

    fun setActionButton(iconId: Int, listener: ActionButtonClickedListener?): TopSnackbar {
        actionButtonIconId = iconId
        actionButtonClickedListener = listener
        return this
    }

    /**
     * Waits for the anchor's next pre-draw so its position and height are laid out before they are
     * measured. The listener removes itself, so it runs only once.
     */
    fun show(): TopSnackbar {
        anchorView.viewTreeObserver
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        anchorView.viewTreeObserver
                                .removeOnPreDrawListener(this)
                        showSnackbar()
                        return true
                    }
                })
        return this
    }

    private fun showSnackbar() {
        initView()
        // The strip's height is known only after layout, so the slide-in waits for the container's
        // first pre-draw.
        container?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                container?.viewTreeObserver?.removeOnPreDrawListener(this)
                showAnimating()
                return true
            }
        })
    }

    private fun showAnimating() {
        container?.let { container ->
            container.translationY = -container.height.toFloat()
            container.animate().translationY(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Schedules hide through the container's handler once the slide-in
                            // ends.
                            if (duration != 0L) {
                                container.handler.postDelayed({ hide() },
                                        duration)
                            }
                        }
                    })
        }


    }

    private fun initView() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val anchorViewsTop = getY(anchorView)
        val activitysTop = getY(content)
        // Offset inside the content view that puts the strip under the anchor. For example, an
        // anchor top of 200, a content top of 80 and an anchor height of 56 give 176.
        val topMargin: Int = anchorViewsTop - activitysTop + anchorView.height
        val binding = TopSnackbarBinding.inflate(activity.layoutInflater, content, false)
        root = binding.root
        val snackbarView = binding.root
        (snackbarView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
        content.addView(binding.root)
        container = binding.container
        binding.textView.text = message
        if (actionButtonIconId == 0) {
            binding.actionButton.visibility = View.GONE
        } else {
            binding.actionButton.setImageResource(actionButtonIconId)
            binding.actionButton.setOnClickListener { v: View? ->
                actionButtonClickedListener?.onActionButtonClicked(this)
            }
        }
    }

    fun hide() {

        // Does nothing if the strip was never shown. The view is removed from the content only
        // after the slide-up finishes.
        container?.let { container ->
            container.animate().translationY(-container.height.toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            val content = activity.findViewById<ViewGroup>(android.R.id.content)
                            content.removeView(root)
                        }
                    })
        }
    }

    private fun getY(view: View): Int {
        view.getLocationOnScreen(location)
        return location[1]
    }

    companion object {
        /**
         * Durations in milliseconds for setDuration; LENGTH_INDEFINITE turns off auto-hide.
         */
        const val LENGTH_SHORT: Long = 2000
        const val LENGTH_LONG: Long = 3500
        const val LENGTH_INDEFINITE: Long = 0
    }
}
