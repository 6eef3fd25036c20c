/*
 * A base activity that places each subclass's screen inside a side navigation drawer and opens
 * other screens from the drawer's items. onCreate inflates the drawer layout as the window
 * content, attaches the presenter and asks it for the current region, which later shows or hides
 * the call button. Subclasses must call setContentView after super.onCreate, because the binding
 * exists only from then on. That call must also come before initToolbarShadowController runs. The
 * delivery conditions item asks the presenter for a URL, and the page opens in
 * onDeliveryConditionsUrlLoaded.
 */
package com.telvavik.deliveryguru.ui.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.NavbarActivityBinding
import com.telvavik.deliveryguru.ui.about.AboutAppActivity
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity
import com.telvavik.deliveryguru.ui.events.EventsActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.orders.OrdersActivity
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity
import com.telvavik.deliveryguru.ui.settings.SettingsActivity
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.NavigationView
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.Utils
import javax.inject.Inject

open class NavigationActivity : BaseMoxyActivity(), NavigationActivityMvpView {

  /**
   * Must be injected before onCreate runs, since onCreate calls it straight away.
   */
  @Inject lateinit var navigationPresenter: NavigationActivityPresenter
  private lateinit var binding: NavbarActivityBinding
  /**
   * Set only by the setContentView override; initToolbarShadowController casts it to ViewGroup, so
   * the view a subclass passes in must be a ViewGroup.
   */
  private lateinit var activityContentView: View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = NavbarActivityBinding.inflate(layoutInflater)
    // Calls the superclass method so that the override below, which adds views to the drawer, is
    // bypassed for the drawer layout itself.
    super.setContentView(binding.root)

    navigationPresenter.attachView(this)
    navigationPresenter.loadCurrentRegion()

    // Replaces the default back handling for as long as this activity's lifecycle is active, so
    // back closes an open drawer before it finishes the activity.
    onBackPressedDispatcher.addCallback(this, true) {
      onBackPressedInternal()
    }

    // Stays hidden until onCurrentRegionLoaded sees a region with a non-empty phone number.
    binding.callDeliveryServiceButton.visibility = View.GONE
    binding.navigationView.listener = NavigationView.Listener { handleNavigation(it) }
    binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
      override fun onDrawerOpened(drawerView: View) {
        // getScreen throws for any activity class it does not list, so opening the drawer in such
        // a subclass throws.
        Analytics.logOpenSidebar(getScreen())
      }

      override fun onDrawerClosed(drawerView: View) {
        Analytics.logCloseSidebar()
      }
    })
  }

  override fun onResume() {
    super.onResume()
    // The view is attached only while resumed; the view state queues callbacks that arrive while
    // paused and replays them here.
    navigationPresenter.attachView(this)
  }

  override fun onPause() {
    super.onPause()
    navigationPresenter.detachView(this)
  }

  /**
   * Compares the exact runtime class, so subclasses of the listed activities fall to the else
   * branch; RestaurantActivity and RestaurantsActivity both report RESTAURANTS.
   */
  private fun getScreen(): Screen = when (this::class.java) {
    MenuActivity::class.java -> Screen.MENU
    OrdersActivity::class.java -> Screen.ORDERS
    RestaurantsActivity::class.java -> Screen.RESTAURANTS
    SettingsActivity::class.java -> Screen.SETTINGS
    WebViewActivity::class.java -> Screen.DELIVERY_CONDITIONS
    AboutAppActivity::class.java -> Screen.ABOUT
    BonusPointsHistoryActivity::class.java -> Screen.BONUS_POINTS
    EventsActivity::class.java -> Screen.NEWS
    RestaurantActivity::class.java -> Screen.RESTAURANTS
    else -> throw UnsupportedOperationException("Override this method in child activity")
  }

  protected fun setupNavigationDrawer(toolbar: Toolbar) {
    // Add navigation drawer
    val actionBarDrawerToggle =
      ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
        R.string.navigation_drawer_open, R.string.navigation_drawer_close)
    binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
    // syncState makes the toolbar's drawer icon match whether the drawer is open now.
    actionBarDrawerToggle.syncState()
  }

  /**
   * Does not replace the window content; it puts the given view inside the drawer, filling the
   * parent.
   */
  override fun setContentView(view: View) {
    activityContentView = view
    val params = CoordinatorLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    activityContentView.layoutParams = params

    // We add our view as first child of drawer
    binding.drawerLayout.addView(activityContentView, 0)
  }

  override fun initToolbarShadowController() {
    // Searches the whole window for a toolbar; without one, no shadow is added.
    val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
    if (toolbar != null) {
      ShadowController(
        this,
        toolbar,
        activityContentView as ViewGroup,
        R.layout.toolbar_shadow,
        Gravity.BOTTOM)
    }
  }

  protected open fun onBackPressedInternal() {
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawer(GravityCompat.START)
    } else {
      finish()
    }
  }

  val drawerLayout: DrawerLayout get() = binding.drawerLayout

  override fun onCurrentRegionLoaded(region: Region) {
    // TextUtils.isEmpty is true for both null and "", so both hide the button.
    if (TextUtils.isEmpty(region.phone)) {
      binding.callDeliveryServiceButton.visibility = View.GONE
    } else {
      binding.callDeliveryServiceButton.visibility = View.VISIBLE
      binding.callDeliveryServiceButton.setOnClickListener {
        // Each region load sets a new listener, so the button dials the phone of the latest
        // region.
        Utils.startDialActivity(this, region.phone)
      }
    }
  }

  override fun onDeliveryConditionsUrlLoaded(url: String) {
    // NEW_TASK with CLEAR_TASK removes the current back stack, so the web view becomes the task's
    // only activity.
    val intent = WebViewActivity.createIntent(this, getString(R.string.delivery_terms), url, true, true)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
  }

  private fun handleNavigation(itemId: Int) {
    // Closes the drawer before handling any item, even when the item then does nothing.
    binding.drawerLayout.closeDrawers()
    when (itemId) {
      // Menu
      0 -> {
        val activityIntent = getActivityIntent(itemId)
        // For example, tapping Orders while in OrdersActivity gives matching class names, so it
        // returns with only the drawer closed.
        if (activityIntent.component?.className == javaClass.name) {
          return
        }
        // Clears the task so the destination becomes its root; back there then runs
        // onBackPressedInternal and finishes it.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(activityIntent)
      }
      // Orders
      1 -> {
        val activityIntent = getActivityIntent(itemId)
        if (activityIntent.component?.className == javaClass.name) {
          return
        }
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(activityIntent)
      }
      // Restaurants
      2 -> {
        val activityIntent = getActivityIntent(itemId)
        if (activityIntent.component?.className == javaClass.name) {
          return
        }
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(activityIntent)
      }
      // Settings
      3 -> startActivityForResult(Intent(this, SettingsActivity::class.java), REQUEST_SETTINGS)
      // Delivery conditions
      4 -> {
        // Does nothing inside WebViewActivity; otherwise the presenter loads the URL and answers
        // through onDeliveryConditionsUrlLoaded.
        if (this::class.java != WebViewActivity::class.java) {
          navigationPresenter.loadDeliveryConditionsUrl()
        }
      }
      // About
      5 -> {
        val activityIntent = getActivityIntent(itemId)
        if (activityIntent.component?.className == javaClass.name) {
          return
        }
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(activityIntent)
      }
      // Bonus points
      6 -> {
        val activityIntent = getActivityIntent(itemId)
        if (activityIntent.component?.className == javaClass.name) {
          return
        }
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(activityIntent)
      }
      // News
      7 -> {
        val activityIntent = getActivityIntent(itemId)
        // News and Promo both open EventsActivity, and only News sets IS_NEWS; neither checks the
        // current class or clears the task, so repeated taps stack new copies.
        activityIntent.putExtra("IS_NEWS", true)
        startActivity(activityIntent)
      }
      // Promo
      8 -> startActivity(getActivityIntent(itemId))
    }
  }

  /**
   * Ids 3 and 4 have no branch here and throw IllegalStateException; handleNavigation handles both
   * without calling this method.
   */
  private fun getActivityIntent(itemId: Int): Intent = when (itemId) {
      0 -> Intent(this, MenuActivity::class.java)
      1 -> Intent(this, OrdersActivity::class.java)
      // Prefs.isSingleRestaurant is read at tap time, so the Restaurants item follows its current
      // value.
      2 -> if (Prefs.isSingleRestaurant) {
        RestaurantActivity.createIntentForSingleRestaurant(this)
      } else {
        Intent(this, RestaurantsActivity::class.java)
      }
      5 -> Intent(this, AboutAppActivity::class.java)
      6 -> Intent(this, BonusPointsHistoryActivity::class.java)
      7, 8 -> Intent(this, EventsActivity::class.java)
      else -> throw IllegalStateException()
    }

  companion object {
    const val REQUEST_SETTINGS = 109
  }

}
