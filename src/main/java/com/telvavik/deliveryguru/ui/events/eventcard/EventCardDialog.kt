/*
 * Shows one event in a bottom sheet sized to the screen height. The event comes either from a
 * model passed in the arguments or from the presenter, which loads it by id. onViewCreated
 * attaches the presenter, builds the ViewStateManager and calls loadData. The presenter then calls
 * back showLoading, showData or showError, and onDestroyView detaches it. showData chooses between
 * a photo pager with a page indicator and a placeholder image, then renders the HTML description
 * with clickable links.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.databinding.DialogEventDescriptionBinding
import com.telvavik.deliveryguru.ui.restaurant.RestaurantPhotosAdapter
import com.telvavik.deliveryguru.ui.utils.UiError
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EventCardDialog : Hilt_EventCardDialog<DialogEventDescriptionBinding>(), EventCardMvpView {

    companion object {

        const val PARAM_MODEL = "PARAM_MODEL"
        const val PARAM_ID = "PARAM_ID"

        /**
         * Passes the whole event in the arguments, so loadData shows it directly without going
         * through the presenter.
         */
        fun getInstance(model: Event): EventCardDialog {
            val dialog = EventCardDialog()
            dialog.arguments = bundleOf(PARAM_MODEL to model)
            return dialog
        }

        /**
         * Passes only the id, so loadData asks the presenter to load the event when the view is
         * created.
         */
        fun getInstance(id: Int): EventCardDialog {
            val dialog = EventCardDialog()
            dialog.arguments = bundleOf(PARAM_ID to id)
            return dialog
        }
    }

    @Inject
    lateinit var presenter: EventCardPresenter

    private lateinit var viewStateManager: ViewStateManager

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogEventDescriptionBinding {
        return DialogEventDescriptionBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! assumes the base class always returns a view built from createViewBinding.
        // Setting the height to the display's full pixel height makes the sheet fill the screen.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!

        rootView.layoutParams =
            LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getScreenHeight()
            )

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before loadData runs, so results from loadEvent can reach this
        // view.
        presenter.attachView(this)

        // viewStateManager must exist before loadData, because showData and showError both go
        // through it.
        viewStateManager = ViewStateManager(
            container = binding.contentContainer,
            binding.contentView
        )

        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here keeps the presenter from calling into views that onDestroyView has just
        // dropped.
        presenter.detachView(this)
    }

    override fun showLoading() {
        viewStateManager.showLoading()
    }

    override fun showData(data: Event) {
        viewStateManager.showContent(true)

        // Only images with a non-null big URL are kept. For example, three images where one has no
        // big URL give a two-page pager.
        val images = data.images.mapNotNull { it.big }

        // With photos, the pager replaces the single image view. With none, the pager area is
        // hidden and the placeholder is shown.
        if (images.isNotEmpty()) {
            setPhotos(images)
            binding.eventImage.isVisible = false
        } else {
            binding.photosContainer.isVisible = false
            binding.eventImage.setImageResource(R.drawable.menu_placeholder_list)
        }

        binding.titleView.text = data.title

        with(binding.descriptionView) {
            movementMethod = LinkMovementMethod.getInstance()
            // Compact mode separates block elements with single line breaks, and the list-item
            // flag puts a line break between items. LinkMovementMethod makes the links in the
            // result clickable.
            text = HtmlCompat.fromHtml(
                data.description,
                HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
            )
        }
    }

    /**
     * showData only calls this with a non-empty list, so the container is shown. The indicator
     * appears only when there are at least two photos.
     */
    private fun setPhotos(images: List<String>) {
        val adapter = RestaurantPhotosAdapter(images)
        binding.pager.adapter = adapter

        binding.photosContainer.isVisible = images.isNotEmpty()
        binding.indicator.setPager(binding.pager, images.size)
        binding.indicator.isVisible = images.size > 1

        // The count and the adapter refresh wait for the indicator's first pre-draw, when it has
        // been laid out. The listener removes itself so this runs only once, and returning false
        // skips that frame so the indicator is drawn with the new count.
        binding.indicator.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.indicator.viewTreeObserver.removeOnPreDrawListener(this)
                    binding.indicator.setCount(images.size)
                    adapter.notifyDataSetChanged()
                    return false
                }
            }
        )
    }

    /**
     * Retry runs loadData again, which either shows the argument model again or asks the presenter
     * to reload by id.
     */
    override fun showError(error: UiError) {
        viewStateManager.showRetry(
            title = error.title,
            description = error.description,
            animate = true,
            onRetry = { loadData() }
        )
    }

    fun loadData() {
        // A model argument takes priority. Otherwise the id is read, and getInt returns 0 when
        // PARAM_ID is absent.
        val model: Event? = requireArguments().getParcelable(PARAM_MODEL)
        if (model != null) {
            showData(model)
        } else {
            val id: Int = requireArguments().getInt(PARAM_ID)
            presenter.loadEvent(id)
        }
    }

    override fun onStart() {
        super.onStart()

        // The cast assumes the dialog is a BottomSheetDialog. It opens fully expanded, and
        // skipCollapsed lets a drag down close the sheet without stopping at a collapsed height.
        with(dialog as BottomSheetDialog) {
            behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }
}
