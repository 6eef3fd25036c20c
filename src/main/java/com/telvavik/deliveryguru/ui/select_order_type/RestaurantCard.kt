/*
 * Drives the restaurant bottom sheet and the accept button below it. The card moves between
 * hidden, loading and shown states, and in pickup mode it also has a "show nearest restaurant"
 * button state. show copies the server restaurant into point, fills the sheet and collapses it to
 * the height of its top views. showLoadingState hides the sheet but keeps the button and a loading
 * indicator visible. Each change tells the listener whether the card counts as visible. A sheet
 * callback logs expansions and closes that follow a drag, and it resets the card when the sheet is
 * hidden outside of loading.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.databinding.ActivitySelectOrderTypeByAddressBinding
import com.telvavik.deliveryguru.utils.Analytics
import timber.log.Timber

class RestaurantCard(
  private val binding: ActivitySelectOrderTypeByAddressBinding,
  private val isPickupMode: Boolean,
  private val listener: Listener
) {
  interface Listener {
    fun onVisibilityChanged(visible: Boolean)
    fun onAcceptButtonClicked()
    fun onShowNearestRestaurantClicked()
  }

  private enum class State {
    LOADING, SHOWN, HIDDEN, NEAREST_RESTAURANT_BUTTON
  }

  private val restaurantBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> =
    BottomSheetBehavior.from(binding.restaurantBottomSheet.root)
  /**
   * This is true only after show; loading and hiding both clear it, even though loading reports
   * visible to the listener.
   */
  var isVisible = false
    private set
  /**
   * One instance is overwritten by each show. If a restaurant has no coordinates, location keeps
   * the previous restaurant's value.
   */
  val point = PickupPoint()
  private var state = State.HIDDEN

  init {
    // Starting hidden already shows the nearest-restaurant button in pickup mode and tells the
    // listener the card is not visible.
    hideRestaurant()
    restaurantBottomSheetBehavior.addBottomSheetCallback(object :
      BottomSheetBehavior.BottomSheetCallback() {
      // Set while the user drags the sheet, so that only user-driven changes are logged.
      private var userInteraction = false
      override fun onSlide(bottomSheet: View, slideOffset: Float) {}
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        Timber.d("onStateChanged $newState $userInteraction")
        when (newState) {
          BottomSheetBehavior.STATE_DRAGGING -> {
            userInteraction = true
          }
          BottomSheetBehavior.STATE_EXPANDED -> {
            if (userInteraction) {
              Analytics.logRestaurantCardExpanded(point.id)
            }
            userInteraction = false
          }
          BottomSheetBehavior.STATE_COLLAPSED,
          BottomSheetBehavior.STATE_HALF_EXPANDED -> {
            userInteraction = false
          }
          // A hide during loading is the one showLoadingState asked for, so the card is left
          // alone. Any other hide, such as a user swipe, runs hideRestaurant so the button and the
          // listener follow the sheet.
          BottomSheetBehavior.STATE_HIDDEN -> {
            if (state != State.LOADING) {
              hideRestaurant()
            }
            if (userInteraction) {
              Analytics.logRestaurantCardClosed(point.id)
            }
            userInteraction = false
          }
        }
      }
    })
  }

  fun hideRestaurant() {
    state = State.HIDDEN
    hideRestaurantInternal()
  }

  /**
   * showLoadingState passes false because it reports visible itself right after hiding the sheet.
   */
  private fun hideRestaurantInternal(dispatchVisibilityChange: Boolean = true) {
    isVisible = false
    binding.acceptRestaurantButton.visibility = View.GONE
    // The sheet must be hideable for STATE_HIDDEN to be accepted. Nothing here sets it back, so
    // the user can swipe a shown card away.
    restaurantBottomSheetBehavior.isHideable = true
    restaurantBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

    // In pickup mode, hiding always leaves the nearest-restaurant button in place of the accept
    // action and sets state to match.
    if (isPickupMode) {
      showNearestRestaurantButton()
    }
    binding.restaurantLoadingIndicator.visibility = View.GONE
    if (dispatchVisibilityChange) {
      listener.onVisibilityChanged(false)
    }
  }

  private fun showNearestRestaurantButton() {
    state = State.NEAREST_RESTAURANT_BUTTON
    binding.acceptRestaurantButton.visibility = View.VISIBLE
    binding.acceptRestaurantButton.setText(R.string.show_nearest_restaurant)
    binding.acceptRestaurantButton.setOnClickListener {
      listener.onShowNearestRestaurantClicked()
    }
  }

  fun showLoadingState() {
    // This is set before hiding so the sheet's hidden callback does not reset the card. It is set
    // again after because pickup mode switches state to the nearest-restaurant button.
    state = State.LOADING
    hideRestaurantInternal(dispatchVisibilityChange = false)
    state = State.LOADING
    binding.acceptRestaurantButton.visibility = View.VISIBLE
    // The button stays visible but blank and does nothing while the loading indicator is shown.
    binding.acceptRestaurantButton.text = ""
    binding.acceptRestaurantButton.setOnClickListener(null)

    binding.restaurantLoadingIndicator.visibility = View.VISIBLE
    listener.onVisibilityChanged(true)
  }

  fun show(restaurant: RestaurantFromServer) {
    state = State.SHOWN
    isVisible = true
    point.id = restaurant.id
    point.name = restaurant.name
    point.landmark = restaurant.landmark
    point.workingHours = restaurant.openingHours
    point.region = restaurant.regionId.toLong()

    binding.restaurantBottomSheet.restaurantView.visibility = View.VISIBLE
    binding.restaurantBottomSheet.restaurantView.setData(mapRestaurant(restaurant))
    binding.restaurantBottomSheet.root.measure(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT)
    restaurantBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    restaurantBottomSheetBehavior.peekHeight =
      binding.restaurantBottomSheet.restaurantView.topViewsHeight()
    Timber.d("peekHeight = ${restaurantBottomSheetBehavior.peekHeight} ${binding.restaurantBottomSheet.restaurantView.topViewsHeight()}")
    binding.acceptRestaurantButton.visibility = View.VISIBLE
    // A restaurant without pickup is still shown, but its accept button is disabled.
    binding.acceptRestaurantButton.isEnabled = restaurant.isPickupAvailable
    restaurant.coordinates?.let { coords ->
      point.location = LocationJson(coords.latitude, coords.longitude)
    }
    binding.acceptRestaurantButton.setText(R.string.take_from_here)
    binding.acceptRestaurantButton.setOnClickListener {
      listener.onAcceptButtonClicked()
    }
    binding.restaurantLoadingIndicator.visibility = View.GONE
    listener.onVisibilityChanged(true)
  }

  private fun mapRestaurant(restaurant: RestaurantFromServer): Restaurant {
    return Restaurant(
      id = restaurant.id,
      pickupAvailable = restaurant.isPickupAvailable,
      name = restaurant.name,
      phone = restaurant.phone,
      address = restaurant.address,
      landmark = restaurant.landmark,
      location = restaurant.coordinates,
      workingHours = restaurant.openingHours,
      description = restaurant.description,
      images = restaurant.images.map { Restaurant.Image(it.mainUrl) })
  }

  /**
   * After show, this is the restaurant view's top-views height; it is meant for callers that lay
   * out around the collapsed card.
   */
  fun peekHeight(): Int = restaurantBottomSheetBehavior.peekHeight
}
