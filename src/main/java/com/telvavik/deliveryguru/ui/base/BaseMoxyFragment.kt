/*
 * Fragment base with view binding that injects itself on attach. It implements BlockingView by
 * adding and removing a loading overlay inside its own view, and holds the binding only from
 * onCreateView to onDestroyView.
 */
package com.telvavik.deliveryguru.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.di.EntryPointInjector

abstract class BaseMoxyFragment<T : ViewBinding> : Fragment(), BlockingView {

    private var _binding: T? = null
    protected val binding get() = _binding!!
    protected fun hasBinding() = _binding != null

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so injected members are set before the view is created.
        EntryPointInjector.inject(this)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * The fragment's root must be a ViewGroup. Before onCreateView or after onDestroyView, blockUi
     * and unblockUi do nothing. While a view with id blockingView is present, a repeat call adds
     * nothing.
     */
    override fun blockUi() {
        val progressBar = LayoutInflater.from(context).inflate(R.layout.loading_progress_bar, null, false)
        val root = (view as ViewGroup?)
        if (root?.findViewById<View?>(R.id.blockingView) == null) {
            root?.addView(progressBar)
        }
    }

    override fun unblockUi() {
        val root = (view as ViewGroup?)
        val blockingView = root?.findViewById<View?>(R.id.blockingView)
        // removeView detaches it only when it is a direct child of the root.
        if (blockingView != null) {
            root?.removeView(blockingView)
        }
    }
}
