/*
 * Shows one image, passed by URL in the arguments, in a bottom sheet that opens fully expanded.
 * While started, the window status bar is black; on pause it is set back to the light or dark
 * navigation color, picked by the lightness of the light variant. The image pager is set up in
 * onViewCreated.
 */
package com.telvavik.deliveryguru.ui.dish

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.FragmentDishGalleryBinding
import com.telvavik.deliveryguru.ui.base.BaseBottomSheetDialogFragment
import com.telvavik.deliveryguru.utils.Utils
import androidx.annotation.ColorRes

class DishGalleryFragment : BaseBottomSheetDialogFragment<FragmentDishGalleryBinding>() {

    companion object {
        private const val EXTRA_IMAGE_URL = "image_url"

        @JvmStatic
        fun newInstance(imageUrl: String): DishGalleryFragment {
            return DishGalleryFragment().apply {
                // Keeping the URL in arguments lets it survive recreation, and onViewCreated
                // throws if it is missing.
                arguments = bundleOf(EXTRA_IMAGE_URL to imageUrl)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDishGalleryBinding =
        FragmentDishGalleryBinding.inflate(inflater, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Deferred to show time, when the view has been laid out and its height is known.
        dialog.setOnShowListener {
            // Skipping the collapsed state means a downward drag hides the sheet instead of
            // parking it at peek height.
            dialog.behavior.skipCollapsed = true
            // Falls back to zero when there is no view.
            dialog.behavior.peekHeight = view?.height ?: 0
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        setStatusBarColor(android.R.color.black)
    }

    override fun onPause() {
        super.onPause()

        val colorItem = ContextCompat.getColor(requireContext(), R.color.NavbarStatusbarLightBackgroundColor)
        // A light bar color also needs dark status icons, so the light flag is set on the root
        // view before the color is applied.
        if (Utils.isLightColor(colorItem)) {
            view?.let { rootView ->
                setLightStatusBar(rootView)
            }

            setStatusBarColor(R.color.NavbarStatusbarLightBackgroundColor)
        } else {
            setStatusBarColor(R.color.NavbarStatusbarDarkBackgroundColor)
        }
    }

    private fun setLightStatusBar(view: View) {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun setStatusBarColor(@ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(requireContext(), colorRes)
        activity?.window?.statusBarColor = color

        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageUrl = arguments?.getString(EXTRA_IMAGE_URL) ?: throw IllegalStateException()
        // Wrapped in a list because the pager adapter accepts any number of URLs; here it holds
        // exactly one.
        val imageUrls = listOf(
            imageUrl
        )

        binding.sliderPager.adapter = GalleryPagerAdapter(imageUrls)
    }
}
