/*
 * Shows the list of restaurants and lets the user sort it by name or by distance from their
 * location. onCreate sets up the view state, the list and the sort footer, then asks the presenter
 * to load. The presenter answers with onRestaurantsLoaded or onRestaurantsLoadingError. Choosing
 * distance can lead to a permission request, a location settings prompt or a Play services fix.
 * Each of these ends either in presenter.getLocation and then onLocationReceiver, or in a fall
 * back to name sorting. The sort mode is kept in sortByName and mirrored to Prefs.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.databinding.ActivityRestaurantsBinding
import com.telvavik.deliveryguru.exceptions.LocationSettingsException
import com.telvavik.deliveryguru.exceptions.PlayServicesConnectionError
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.PlayServicesErrorResolutionDialog
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

@AndroidEntryPoint
class RestaurantsActivity : Hilt_RestaurantsActivity(), RestaurantsMvpView {

    /**
     * LOCATION_PERMISSION_REQUEST and REQUEST_PLAY_SERVICES_RESOLUTION share the value 1. They
     * never meet, because permission results arrive in onRequestPermissionsResult and activity
     * results arrive in onActivityResult.
     */
    companion object {
        private const val REQUEST_PLAY_SERVICES_RESOLUTION = 1
        private const val REQUEST_LOCATION_SETTINGS = 3
        private const val LOCATION_PERMISSION_REQUEST = 1

        private const val REQUEST_CART = 2
    }

    /**
     * Filled by the presenter binder, which gets the instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: RestaurantsPresenter

    private lateinit var binding: ActivityRestaurantsBinding

    /**
     * Tapping a row opens the detail screen for that restaurant's id.
     */
    private val adapter = RestaurantsAdapter {
        startActivity(RestaurantActivity.createIntent(this, it.id))
    }

    private lateinit var viewStateManager: ViewStateManager

    /**
     * True means sort by name and false means by distance. It starts as true, so the footer shows
     * name as selected until the loaded data applies the stored preference.
     */
    private var sortByName: Boolean = true
    /**
     * Holds the last loaded restaurants and is replaced by a sorted copy each time the order
     * changes. setSorting and onLocationReceiver sort this field, so it must be assigned before
     * they run.
     */
    private var restaurants: List<Restaurant> = emptyList()

    @ProvidePresenter
    fun providePresenter(): RestaurantsPresenter {
        // The presenter comes from the Hilt activity entry point, so its dependencies come from
        // that graph.
        return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
            .restaurantsPresenter()
    }

    override fun getTitleResId() = R.string.restaurants

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestaurantsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupNavigationDrawer(setSupportActionBar(R.id.toolbar))
        binding.toolbar.menuArrow.visibility = View.GONE

        viewStateManager = ViewStateManager(binding.contentContainer, binding.content)
        viewStateManager.emptyView = binding.emptyState
        // The screen stays in the loading state until the presenter reports a result or an error.
        viewStateManager.showLoading()

        initRecyclerView()

        binding.sortFooter.sortByNameButton.setOnClickListener {
            // Analytics logs only a real change: pressing name while already sorted by name sorts
            // again but logs nothing.
            if (!sortByName) Analytics.logSortPickupPoints(true)
            setSorting(true)
        }
        binding.sortFooter.sortByDistanceButton.setOnClickListener {
            if (sortByName) Analytics.logSortPickupPoints(false)
            setSorting(false)
        }
        updateSortButtonsState()

        presenter.loadRestaurants()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.pickup_item_divider,
            null
        )?.let { divider.setDrawable(it) }
        binding.recyclerView.addItemDecoration(divider)
    }

    override fun showLoading() {
        viewStateManager.showLoading(true)
    }

    override fun onRestaurantsLoaded(response: ApiResponse<List<Restaurant>>) {
        // result must be non-null here, since !! throws otherwise. An exception can still arrive
        // together with a result; it is then shown as a snackbar while the list is displayed.
        restaurants = response.result!!
        // Applies the stored sort mode. If that mode is distance, this may start the permission or
        // location flow before the list has any order.
        setSorting(Prefs.sortRestaurantsByName)

        if (response.exception != null) {
            showTopSnackBarError(response.exception)
        }

        // With fewer than 5 restaurants the sort footer is hidden; for example, 4 results hide it
        // and 5 show it with a shadow attached.
        if (response.result.size < 5) {
            binding.sortFooter.sortContainer.visibility = View.GONE
        } else {
            ShadowController(this,
                binding.sortFooter.sortContainer,
                binding.root,
                R.layout.bottom_panel_shadow,
                48)
        }

        if (restaurants.isEmpty()) {
            viewStateManager.showEmpty(true)
        } else {
            viewStateManager.showContent(true)
        }
    }

    override fun onRestaurantsLoadingError(e: Throwable) {
        val error = errorMapper.mapThrowable(e)
        // The retry action reloads through the presenter, which restarts the same path that
        // onCreate begins.
        viewStateManager.showRetry(error.title, error.description, true) { presenter.loadRestaurants() }
    }

    private fun updateSortButtonsState() {
        binding.sortFooter.sortByNameButton.isSelected = sortByName
        binding.sortFooter.sortByDistanceButton.isSelected = !sortByName
    }

    /**
     * The buttons and Prefs are updated first, then the list is reordered. Name sorting happens at
     * once. Distance sorting only starts a location request, and the list is reordered later in
     * onLocationReceiver.
     */
    private fun setSorting(sortByName: Boolean) {
        this.sortByName = sortByName
        updateSortButtonsState()

        Prefs.sortRestaurantsByName = sortByName

        if (sortByName) {
            // The comparison ignores case. sortedBy puts restaurants with a null name first,
            // because Kotlin compares null as the lowest value. No location is passed to the
            // adapter in this mode.
            restaurants = restaurants.sortedBy { it.name?.lowercase() }
            adapter.setItems(restaurants, null)
        } else {
            if (Utils.hasLocationPermission()) {
                presenter.getLocation()
            } else {
                // The result comes back to onRequestPermissionsResult with
                // LOCATION_PERMISSION_REQUEST.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Only the first entry, fine location, is checked. An empty array, as when the request
            // is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.getLocation()
                Analytics.logGeoPermission(true)
            } else {
                // A denial reverts to name sorting, which also stores name in Prefs, so later
                // loads sort by name without asking again.
                setSorting(true)
                Analytics.logGeoPermission(false)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onLocationReceiver(location: Location) {
        // Sorts nearest first; for example, restaurants 300 m and 1200 m away keep that order, and
        // any without coordinates go last.
        restaurants = restaurants.sortedBy {
            getDistance(location, it.location?.latitude, it.location?.longitude)
        }
        adapter.setItems(restaurants, location)
    }

    /**
     * Returns the distance in meters from Location.distanceTo. A missing latitude or longitude
     * gives Float.MAX_VALUE, so such entries sort after all others.
     */
    private fun getDistance(location: Location, latitude: Double?, longitude: Double?): Float {
        return if (latitude != null && longitude != null)
            location.distanceTo(Utils.makeLocation(latitude, longitude))
        else
            Float.MAX_VALUE
    }

    override fun onLocationError(error: Throwable) {
        when (error) {
            is LocationSettingsException -> {
                // Without a resolvable exception the list falls back to name sorting.
                if (error.resolvableApiException != null) {
                    try {
                        // The settings result comes back to onActivityResult with
                        // REQUEST_LOCATION_SETTINGS.
                        error.resolvableApiException.startResolutionForResult(this, REQUEST_LOCATION_SETTINGS)
                    } catch (e: IntentSender.SendIntentException) {
                        // A failed launch is only logged; distance stays selected and the list
                        // keeps its previous order.
                        Timber.e(e)
                    }
                } else {
                    setSorting(true)
                }
            }
            is PlayServicesConnectionError -> {
                // A resolvable connection problem launches the Play services resolution. Otherwise
                // a dialog for the error code is shown using the same request code.
                if (error.connectionResult.hasResolution()) {
                    try {
                        error.connectionResult.startResolutionForResult(this,
                            REQUEST_PLAY_SERVICES_RESOLUTION)
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.e(e)
                    }
                } else {
                    PlayServicesErrorResolutionDialog.newInstance(error.connectionResult.errorCode,
                        REQUEST_PLAY_SERVICES_RESOLUTION
                    ).show(supportFragmentManager, null)
                }
            }
            else -> setSorting(true)
        }
    }

    override fun launchCartActivity() {
        // Started for a result, so that returning from the cart re-applies the stored sort mode in
        // onActivityResult.
        startActivityForResult(Intent(this, CartActivity::class.java), REQUEST_CART)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Both resolution flows end the same way: success retries the location request, while
            // a cancel or failure falls back to name sorting.
            REQUEST_PLAY_SERVICES_RESOLUTION,
            REQUEST_LOCATION_SETTINGS -> if (resultCode == Activity.RESULT_OK) {
                presenter.getLocation()
            } else {
                setSorting(true)
            }

            // Re-reads the sort mode from Prefs. Name is re-sorted at once, while distance fetches
            // a fresh location.
            REQUEST_CART -> setSorting(Prefs.sortRestaurantsByName)

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
