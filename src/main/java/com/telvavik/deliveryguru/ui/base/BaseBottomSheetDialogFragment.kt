/*
 * Bottom sheet base that inflates its view through createViewBinding and holds the binding only
 * from onCreateView to onDestroyView.
 */
package com.telvavik.deliveryguru.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: T? = null
    /**
     * Throws NullPointerException outside that window; code that may run after the view is gone
     * should test hasBinding first.
     */
    protected val binding get() = _binding!!
    protected fun hasBinding() = _binding != null

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view tree.
        _binding = null
        super.onDestroyView()
    }
}
