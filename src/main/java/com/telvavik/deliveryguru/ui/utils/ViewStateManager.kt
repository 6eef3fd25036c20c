/*
 * Swaps a container between four display states (content, loading, retry and empty) by toggling
 * the visibility of the views that belong to each state. Every public show call takes the views of
 * the current state, asks switchViews to reveal the target views and hide the current ones, and
 * only then records the new state. The loading and retry views are inflated into the container the
 * first time they are needed and then reused. Transitions can be instant or a parallel alpha
 * crossfade, and only one crossfade is tracked at a time.
 */
package com.telvavik.deliveryguru.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.RetryBinding

class ViewStateManager(private val container: ViewGroup, vararg content: View) {

    private val contentViews = content.toList()

    /**
     * Holds the running crossfade so the next switch can cancel it before starting its own.
     */
    private var animator: Animator? = null

    var emptyView: View? = null
        set(value) {
            field = value
            // Hides a newly assigned empty view unless the empty state is active, so it cannot
            // overlap whatever is currently showing.
            if (state != State.EMPTY) {
                value?.visibility = View.INVISIBLE
            }
        }

    var loadingView: View? = null
    private var retryView: View? = null

    /**
     * Starts as CONTENT, so the content views are treated as already visible and the other views
     * as hidden.
     */
    private var state = State.CONTENT

    private fun getViews(state: State): List<View> {
        return when (state) {
            State.LOADING -> getLoadingViews()
            // Unlike loading, the retry view is never inflated here, because it needs a title and
            // callback; before the first showRetry this state has no views.
            State.RETRY -> retryView?.let { listOf(it) } ?: emptyList()
            State.CONTENT -> contentViews
            State.EMPTY -> getEmptyViews()
        }
    }

    fun showLoading(animate: Boolean = false) {
        // Repeated calls are no-ops; for example, showLoading twice keeps the first transition and
        // does not restart it.
        if (state == State.LOADING) return

        val current = getViews(state)
        val target = getLoadingViews()
        switchViews(current, target, animate)
        state = State.LOADING
    }

    fun showRetry(title: String, description: String? = null, animate: Boolean = false, onRetry: () -> Unit) {
        if (state == State.RETRY) return

        val current = getViews(state)
        val target = getRetryViews(title, description, onRetry)
        switchViews(current, target, animate)
        state = State.RETRY
    }

    fun showContent(animate: Boolean = false) {
        if (state == State.CONTENT) return

        val current = getViews(state)
        val target = contentViews
        switchViews(current, target, animate)
        state = State.CONTENT
    }

    fun showEmpty(animate: Boolean = false) {
        if (state == State.EMPTY) return

        val current = getViews(state)
        val target = getEmptyViews()
        switchViews(current, target, animate)
        state = State.EMPTY
    }

    private fun getEmptyViews() = emptyView?.let { listOf(it) } ?: emptyList()

    /**
     * Inflates the spinner layout once, attaches it to the container and caches it in loadingView,
     * so later calls return the same single view.
     */
    private fun getLoadingViews() = (loadingView
        ?: LayoutInflater.from(container.context)
            .inflate(R.layout.loading_progress_bar, container, false)
            .also { container.addView(it) })
        .also { loadingView = it }
        .let { listOf(it) }

    /**
     * Reuses the cached retry view but rebinds it on every call, replacing its title, description
     * and click listener with the new arguments.
     */
    private fun getRetryViews(title: String, description: String?, onRetry: () -> Unit) = (retryView
        ?: LayoutInflater.from(container.context)
            .inflate(R.layout.retry, container, false)
            .also { container.addView(it) })
        .also {
            with(RetryBinding.bind(it)) {
                errorTitleView.text = title
                errorDescriptionView.text = description
                // INVISIBLE keeps the description's space in the layout.
                errorDescriptionView.visibility =
                    if (description.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                retryButton.setOnClickListener { onRetry() }
            }
        }
        .also { retryView = it }
        .let { listOf(it) }

    private fun switchViews(currentStateViews: List<View>, newStateViews: List<View>, animate: Boolean) {
        animator?.cancel()

        // Target views are made visible first so their fade-in can be seen.
        newStateViews.forEach { it.visibility = View.VISIBLE }

        if (!animate) {
            // Alpha is reset to 1 because an earlier fade may have left it at a partial value.
            newStateViews.forEach { it.alpha = 1f }
            currentStateViews.forEach { it.visibility = View.INVISIBLE }
            return
        }

        val hide = currentStateViews.map { view ->
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        // Hidden views become INVISIBLE only after reaching alpha 0, so they keep
                        // their layout space while fading.
                        view.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
            }
        }

        val show = newStateViews.map { view ->
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        view.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
            }
        }

        AnimatorSet().apply {
            // Both fades run in parallel; with one content view and a loading view, two animators
            // play at the same time.
            playTogether(hide + show)
            start()
        }.also { animator = it }
    }

    private enum class State {
        CONTENT,
        LOADING,
        RETRY,
        EMPTY,
    }
}
