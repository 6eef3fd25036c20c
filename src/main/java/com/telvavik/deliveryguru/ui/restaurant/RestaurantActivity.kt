/*
 * Shows one restaurant in one of two modes, chosen by intent extras: by id, built with
 * createIntent, or the single restaurant, built with createIntentForSingleRestaurant. onCreate
 * reads the mode, sets up the toolbar and drawer to match, and asks the presenter to load. The
 * presenter answers through onRestaurantLoaded or onError, and a retry after an error reruns the
 * load for the same mode.
 */
package com.telvavik.deliveryguru.ui.restaurant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.databinding.ActivityRestaurantBinding
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.utils.getLongOrNull

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class RestaurantActivity : Hilt_RestaurantActivity(), RestaurantActivityMvpView {

    @InjectPresenter
    lateinit var presenter: RestaurantActivityPresenter

    private lateinit var binding: ActivityRestaurantBinding

    @ProvidePresenter
    fun providePresenter(): RestaurantActivityPresenter {
        // Moxy reaches this through the presenters binder to get the presenter from the Hilt
        // activity component.
        return EntryPointAccessors.fromActivity(
            this,
            AppActivityComponent::class.java
        )
            .restaurantActivityPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set here before any result arrives, since onRestaurantLoaded writes to
        // binding.restaurantView.
        binding = ActivityRestaurantBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // No extras and a missing flag both give false, so an intent from createIntent opens the
        // by-id mode.
        val openSingleRestaurant = intent.extras?.getBoolean(PARAM_OPEN_SINGLE_RESTAURANT) ?: false

        // The single mode keeps the navigation drawer, while the by-id mode shows a back arrow and
        // locks the drawer closed.
        if(openSingleRestaurant) {
            setupNavigationDrawer(binding.toolbar.toolbar)
        } else {
            setSupportActionBar(binding.toolbar.toolbar)
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        binding.toolbar.menuArrow.visibility = View.GONE

        if(!openSingleRestaurant) {
            setTitle(R.string.restaurants)

            // A by-id intent without an id cannot be shown, so creation fails here with
            // IllegalStateException.
            val restaurantId = intent.extras?.getLongOrNull(PARAM_RESTAURANT_ID) ?: throw IllegalStateException("no restaurant id")

            presenter.loadRestaurant(restaurantId)
        } else {
            presenter.loadSingleRestaurant()

            setTitle(R.string.restaurant)
        }
    }

    override fun onRestaurantLoaded(restaurant: Restaurant) {
        binding.restaurantView.setData(restaurant)
    }

    override fun onError(e: Throwable) {
        // Retry repeats the load of the mode this screen was opened in.
        errorsController.showFullScreenError(e) {
            intent.extras?.getLongOrNull(PARAM_RESTAURANT_ID)?.let(presenter::loadRestaurant) ?: presenter.loadSingleRestaurant()
        }
    }

    companion object {
        private const val PARAM_RESTAURANT_ID = "PARAM_RESTAURANT_ID"
        private const val PARAM_OPEN_SINGLE_RESTAURANT = "PARAM_OPEN_SINGLE_RESTAURANT"

        /**
         * Each factory sets exactly one extra, and onCreate and onError tell the two modes apart
         * by which one is present.
         */
        @JvmStatic
        fun createIntent(context: Context, restaurantId: Long): Intent {
            return Intent(context, RestaurantActivity::class.java)
                .putExtra(PARAM_RESTAURANT_ID, restaurantId)
        }

        @JvmStatic
        fun createIntentForSingleRestaurant(context: Context): Intent {
            return Intent(context, RestaurantActivity::class.java)
                .putExtra(PARAM_OPEN_SINGLE_RESTAURANT, true)
        }
    }
}
