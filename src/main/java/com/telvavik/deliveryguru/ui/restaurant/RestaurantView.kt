/*
 * A FrameLayout that shows one restaurant's details (photo pager with page indicator, name,
 * address, landmark, working hours, description, call and directions buttons) and serves as the
 * MVP view for RestaurantViewPresenter. Attaching to a window binds the presenter and registers
 * its location permission handler under request code 1, and detaching undoes both, so permission
 * results reach the presenter only while the view is attached. setData hands the restaurant to the
 * presenter and fills the widgets, hiding those whose source value is null or empty. The
 * directions button lists installed navigation apps and passes the choice to
 * presenter.onAppSelected, and the presenter calls back through the RestaurantViewMvpView methods.
 */
package com.telvavik.deliveryguru.ui.restaurant

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.databinding.RestaurantViewBinding
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.Dialogs
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@SuppressLint("ViewConstructor")
@AndroidEntryPoint
class RestaurantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
        RestaurantViewMvpView {

    /**
     * Filled by Hilt; onAttachedToWindow and setData need presenter and
     * permissionRequestController set before they run.
     */
    @Inject lateinit var activityBlockingController: ActivityBlockingController
    @Inject lateinit var dialogsController: DialogsController
    @Inject lateinit var permissionRequestController: PermissionRequestController
    @Inject lateinit var presenter: RestaurantViewPresenter

    /**
     * Inflates restaurant_view with this view as its parent and binds it at construction, so the
     * binding is ready before setData runs.
     */
    private val binding = RestaurantViewBinding.bind(inflate(context, R.layout.restaurant_view, this))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        // Request code 1 has to match unregisterHandler and the launch in
        // requestLocationPermission, or the permission result would not reach this handler.
        permissionRequestController.registerHandler(1, presenter.locationPermissionHandler)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView(this)
        permissionRequestController.unregisterHandler(1)
    }

    @SuppressLint("RestrictedApi")
    fun setData(restaurant: Restaurant) {
        // Set first so that presenter.onAppSelected, fired later from the directions dialog, works
        // with this restaurant; calling setData again replaces it and the click listeners.
        presenter.restaurant = restaurant

        // Images without a thumb are dropped, so three images with one null thumb give a two-page
        // pager.
        setPhotos(restaurant.images.mapNotNull { it.thumb })
        // Takes the first direct child that is a RecyclerView; if there is none, the safe call
        // skips the change.
        binding.pager.children.find { it is RecyclerView }?.run {
            // Disable nested scrolling on the pager's inner RecyclerView.
            isNestedScrollingEnabled = false
        }

        // The space under the photos grows when the pickup label is shown; reassigning
        // layoutParams makes the view lay out again with the new height.
        binding.photosMargin.apply {
            layoutParams = layoutParams.apply {
                height = if (restaurant.pickupAvailable) {
                    resources.getDimensionPixelSize(R.dimen.restaurant_photos_bottom_margin_with_pickup_label)
                } else {
                    resources.getDimensionPixelSize(R.dimen.restaurant_photos_bottom_margin)
                }
            }
        }

        binding.pickupLabel.visibility = if (restaurant.pickupAvailable) VISIBLE else GONE

        binding.nameView.text = restaurant.name
        binding.nameView.visibility = if (restaurant.name.isNullOrEmpty()) GONE else VISIBLE

        // Unlike the other fields, the address is never hidden, even when empty.
        binding.addressView.text = restaurant.address

        binding.metroView.visibility = if (restaurant.landmark.isNullOrEmpty()) GONE else VISIBLE
        binding.metroView.text = restaurant.landmark

        binding.workingHoursView.text = restaurant.workingHours
        binding.workingHoursContainer.visibility = if (restaurant.workingHours.isNullOrEmpty()) GONE else VISIBLE

        binding.descriptionView.text = restaurant.description
        binding.descriptionBox.visibility = if (restaurant.description.isNullOrEmpty()) GONE else VISIBLE

        binding.callButton.visibility = if (restaurant.phone.isNullOrEmpty()) GONE else VISIBLE
        binding.callButton.setOnClickListener { Utils.startDialActivity(context, restaurant.phone) }

        // Only latitude is checked; longitude is not looked at here.
        binding.directionButton.visibility = if (restaurant.location?.latitude == null) GONE else VISIBLE
        binding.directionButton.setOnClickListener {
            showDirectionsDialog()
        }

        // Matches the conditions on the call and directions buttons above: the divider shows only
        // when both buttons are visible.
        binding.bottomDivider.root.visibility = if (!restaurant.phone.isNullOrEmpty() && restaurant.location?.latitude != null) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Builds a new adapter on each call; a one-photo list shows the container but hides the
     * indicator, and an empty list hides the whole photo block.
     */
    private fun setPhotos(images: List<String>) {
        val adapter = RestaurantPhotosAdapter(images)
        binding.pager.adapter = adapter

        binding.photosContainer.visibility = if (images.isEmpty()) GONE else VISIBLE
        binding.indicator.setPager(binding.pager, images.size)
        binding.indicator.visibility = if (images.size > 1) VISIBLE else GONE

        // One-shot listener: it removes itself on the first pre-draw, sets the count again and
        // refreshes the adapter, then returns false to cancel that frame so the next one draws the
        // updated pages.
        binding.indicator.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.indicator.viewTreeObserver.removeOnPreDrawListener(this)
                binding.indicator.setCount(images.size)
                adapter.notifyDataSetChanged()
                return false
            }
        })
    }

    /**
     * Only installed apps become items, so the list can be empty and the dialog still shows its
     * title and message; with both installed, GOOGLE comes first.
     */
    private fun showDirectionsDialog() {
        val items = mutableListOf<Dialogs.Item<ActivityLauncher.NavigationMapType>>()
        if (Utils.isAppInstalled(context, "com.google.android.apps.maps")) {
            items.add(Dialogs.Item(ActivityLauncher.NavigationMapType.GOOGLE, context.getString(R.string.open_google_maps)))
        }
        if (Utils.isAppInstalled(context, "ru.yandex.yandexmaps")) {
            items.add(Dialogs.Item(ActivityLauncher.NavigationMapType.YANDEX, context.getString(R.string.open_yandex_maps)))
        }
        val dialog = with(Dialogs) {
            baseDialog(context)
                    .title(R.string.build_directions)
                    .content(R.string.build_directions_message)
                    .setItems(items) {
                        presenter.onAppSelected(it)
                    }.build()
        }
        dialogsController.show(dialog)
    }

    /**
     * Fine and coarse location are asked for together; the result goes to the handler registered
     * in onAttachedToWindow, so it is lost if the view is detached by then.
     */
    override fun requestLocationPermission() {
        permissionRequestController.launch(
                1,
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        )
    }

    override fun showPermissionError() {
        dialogsController.show(
                AppDialogBuilder(context)
                        .setMessage(R.string.error_getting_current_location)
                        .addButton(R.string.ok)
                        .build()
        )
    }

    override fun blockUi() {
        activityBlockingController.blockUi()
    }

    override fun unblockUi() {
        activityBlockingController.unblockUi()
    }

    /**
     * measuredHeight stays 0 until the first measure pass, so callers get a useful value only
     * after layout.
     */
    fun topViewsHeight(): Int {
        return binding.topViewsContainer.measuredHeight
    }

    /**
     * Nothing in this class hides the handle again once shown.
     */
    fun showHandle() {
        binding.bottomSheetHandle.visibility = VISIBLE
    }
}
