/*
 * Builds a full-screen error overlay and adds it on top of a given ViewGroup or an activity's
 * content view. The setters only record text, an image, button labels and callbacks, and each
 * returns the builder for chaining. show then reads those fields once: it inflates the layout,
 * fills it, reveals only the buttons that have text, adds the view, takes focus for the back key
 * and fades it in. A button click, or a back press while cancelable, fades the overlay out,
 * removes it from its parent and then runs the matching callback.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telvavik.deliveryguru.databinding.FullScreenErrorBinding
import com.telvavik.deliveryguru.utils.ViewUtils

class FullScreenErrorBuilder(
    private val context: Context
) {
    /**
     * Zero means no image, so show leaves the layout's own image untouched.
     */
    private var imageResource: Int = 0

    private var title: String? = null
    private var description: String? = null

    private var mainButtonText: String? = null
    private var button1Text: String? = null
    private var button2Text: String? = null

    /**
     * Callbacks default to no-ops, so dismissing without a configured action just removes the
     * overlay.
     */
    private var mainButtonAction: () -> Unit = {}
    private var button1Action: () -> Unit = {}
    private var button2Action: () -> Unit = {}
    private var cancelAction: () -> Unit = {}

    /**
     * When false, a back press is still consumed but the overlay stays on screen.
     */
    private var isCancelable: Boolean = true

    fun setTitle(title: String?) = apply {
        this.title = title
    }

    fun setTitle(@StringRes resId: Int) = apply {
        this.title = context.getString(resId)
    }

    fun setDescription(description: String?) = apply {
        this.description = description
    }

    fun setDescription(@StringRes resId: Int) = apply {
        this.description = context.getString(resId)
    }

    fun setMainButton(text: String?, action: () -> Unit = {}) = apply {
        this.mainButtonText = text
        this.mainButtonAction = action
    }

    fun setMainButton(@StringRes text: Int, action: () -> Unit = {}) = apply {
        setMainButton(context.getString(text), action)
    }

    fun setButton1(text: String?, action: () -> Unit = {}) = apply {
        this.button1Text = text
        this.button1Action = action
    }

    fun setButton1(@StringRes text: Int, action: () -> Unit = {}) = apply {
        setButton1(context.getString(text), action)
    }

    fun setButton2(text: String?, action: () -> Unit = {}) = apply {
        this.button2Text = text
        this.button2Action = action
    }

    fun setButton2(@StringRes text: Int, action: () -> Unit = {}) = apply {
        setButton2(context.getString(text), action)
    }

    fun setImageResource(@DrawableRes imageResource: Int) = apply {
        this.imageResource = imageResource
    }

    fun setCancelAction(action: () -> Unit = {}) = apply {
        this.cancelAction = action
    }

    fun setCancelable(cancelable: Boolean) = apply {
        this.isCancelable = cancelable
    }

    fun show(parent: ViewGroup) {
        val binding = FullScreenErrorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.titleView.text = title
        binding.descriptionView.text = description
        // Hides the extra-button container and its children first, then reveals only what has
        // text. For example, with button1 "Retry" and button2 null, the container and button1 show
        // while the divider and button2 stay hidden. button2 is shown only when button1 also has
        // text.
        ViewUtils.setHierarchyVisible(binding.additionalButtonsContainer, false)

        binding.mainButton.text = mainButtonText
        // The main button is wired even when its text is null.
        binding.mainButton.setOnClickListener { dismiss(binding.root, mainButtonAction) }
        if (!button1Text.isNullOrEmpty()) {
            // Two buttons output
            binding.additionalButtonsContainer.visibility = View.VISIBLE
            binding.button1.visibility = View.VISIBLE
            binding.button1.text = button1Text
            binding.button1.setOnClickListener { dismiss(binding.root, button1Action) }
            if (!button2Text.isNullOrEmpty()) {
                // Three buttons output
                binding.buttonsDivider.visibility = View.VISIBLE
                binding.button2.visibility = View.VISIBLE
                binding.button2.text = button2Text
                binding.button2.setOnClickListener { dismiss(binding.root, button2Action) }
            }
        }
        if (imageResource != 0) {
            binding.errorImage.setImageResource(imageResource)
        }
        parent.addView(binding.root)
        // Focus is requested once the view is in the hierarchy, so that its key listener receives
        // the back key.
        initBackButton(binding.root)
        showDialog(binding.root)
    }

    private fun initBackButton(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Back is consumed whether or not the overlay is cancelable, so it never reaches the
        // activity. All other keys return false and pass on.
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isCancelable) {
                    dismiss(view, cancelAction)
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    private fun showDialog(view: View) {
        // Starts fully transparent and fades to opaque over ANIMATION_DURATION.
        view.alpha = 0f
        view.animate()
            .setDuration(ANIMATION_DURATION)
            .alpha(1f)
    }

    private fun dismiss(view: View, action: () -> Unit = {}) {
        view.animate()
            .setDuration(ANIMATION_DURATION)
            .alpha(0f)
            .withEndAction {
                // The parent is read when the fade ends, and the view is removed before the
                // callback runs. This means a callback that shows another overlay on the same
                // parent no longer sees this one.
                val parent = view.parent as ViewGroup
                parent.removeView(view)
                action()
            }
    }

    fun show(activity: Activity) {
        // android.R.id.content is the activity's content frame, so the overlay is stacked over
        // everything the activity has set as its content.
        val view = activity.findViewById<View>(android.R.id.content) as ViewGroup
        show(view)
    }

    companion object {
        /**
         * Milliseconds, used for both the fade-in and the fade-out.
         */
        private const val ANIMATION_DURATION = 100L
    }
}
