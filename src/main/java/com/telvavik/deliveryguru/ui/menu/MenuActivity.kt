/*
 * Hosts the menu screen. It adds a MenuFragment to the fragment container once, wires the category
 * header and the cart button, and lays a MenuGroupsFragment over the menu with custom animations.
 * Back presses and the toolbar navigation icon both go through tryGoBack, which closes the
 * category overlay first, then search, and only then hands control on. Cart changes schedule or
 * cancel a local notification and reset a stored value in Prefs. Each loaded region is passed to
 * ShippingMethodValidator.
 */
package com.telvavik.deliveryguru.ui.menu

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.ActivityMenuBinding
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.LocalNotificationManager
import com.telvavik.deliveryguru.utils.NetworkUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Screen
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MenuActivity : BaseCartActivity<MenuPresenter, MenuMvpView>(), MenuMvpView {
    companion object {
        /**
         * This tag is never used to add a fragment in this class; tryGoBack and isFragmentAttached
         * only look the search screen up by it.
         */
        const val TAG_ITEM_SEARCH_FRAGMENT = "TAG_ITEM_SEARCH_FRAGMENT"
        private const val TAG_REGION_ALERT_FRAGMENT = "TAG_REGION_ALERT_FRAGMENT"
        private const val TAG_MENU_GROUP_FRAGMENT = "TAG_MENU_GROUP_FRAGMENT"
        private const val TAG_MENU_FRAGMENT = "TAG_MENU_FRAGMENT"
    }

    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @Inject lateinit var shippingMethodValidator: ShippingMethodValidator

    private lateinit var binding: ActivityMenuBinding

    /**
     * The presenter comes from the Hilt entry point AppActivityComponent rather than a
     * constructor; the presenter binder calls this method when it needs an instance.
     */
    @ProvidePresenter
    fun providePresenter(): MenuPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).menuPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this has to run before
        // setContentView, or requestFeature throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        // After recreation the fragment manager restores the MenuFragment by itself, so adding it
        // again here would stack a second copy in the same container.
        if (supportFragmentManager.findFragmentById(R.id.fragment) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment, MenuFragment(), TAG_MENU_FRAGMENT)
                    .commit()
        }
        // A null state means a fresh start, so a rotation or restore does not log a second menu
        // opening.
        if (savedInstanceState == null) {
            Analytics.logMenuOpened()
        }
        // Any region alert sheet is dismissed first, and then the category overlay is toggled open
        // or closed depending on whether it is currently added.
        binding.navBar.menuContainer.setOnClickListener {
            removeRegionCheckFragment()
            if (isFragmentAttached(TAG_MENU_GROUP_FRAGMENT)) {
                hideMenuGroups()
            } else {
                showMenuGroups()
            }
        }
        binding.navBar.cartView.setOnClickListener { onCartClicked() }

        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // The launcher is registered from onCreate, which is early enough for
        // registerForActivityResult; the permission result is ignored, and the request runs on
        // every creation.
        val launcher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun initToolbar() {
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_menu_24dp)
        binding.navBar.toolbar.setNavigationOnClickListener {
            // The icon closes the category overlay or search if one is showing; only when neither
            // is showing does it open the drawer.
            if (!tryGoBack()) {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    val isDrawerOpen get() = drawerLayout.isDrawerOpen(GravityCompat.START)

    override fun onCurrentRegionLoaded(region: Region) {
        super.onCurrentRegionLoaded(region)
        shippingMethodValidator.validate(region)
    }

    override fun onCartChanged() {
        // The notification behaviour is switched by a boolean resource: a non-empty cart schedules
        // the notification and an empty cart cancels it.
        if (resources.getBoolean(R.bool.enable_local_notifications)) {
            if (cartManager.totalCount > 0) {
                LocalNotificationManager.getInstance().setOrderCompletionNofication(this)
            } else {
                LocalNotificationManager.getInstance()
                    .cancelOrderCompletionNotification(this)
            }
        }
        // This runs on every cart change, including when the cart empties, and passes the computed
        // items price converted with toInt.
        Prefs.resetChangeFor(cartManager.calculate().itemsPrice.toInt())
    }

    /**
     * The nullable cast makes a missing sheet a no-op, but a fragment with this tag that is not a
     * BottomSheetDialogFragment would throw here.
     */
    fun removeRegionCheckFragment() {
        (supportFragmentManager.findFragmentByTag(TAG_REGION_ALERT_FRAGMENT)
                as BottomSheetDialogFragment?)?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Once an address is stored, any region alert left over from before is dismissed when the
        // screen returns.
        if (Prefs.userAddress != null) {
            removeRegionCheckFragment()
        }
        // When there is no connection, a full-screen error is shown, and its retry action reloads
        // the menu only if the MenuFragment can be found.
        if (!NetworkUtils.isNetworkConnected(this)) {
            (errorsController
                    .showFullScreenError(
                            ApiException(ApiError.NO_INTERNET_CONNECTION)) {
                getMenuFragment()?.loadMenu()
            })
        }
    }

    private fun getMenuFragment(): MenuFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_MENU_FRAGMENT) as MenuFragment?
    }

    /**
     * False when no fragment has the tag, and also when the fragment exists but is not currently
     * added.
     */
    private fun isFragmentAttached(fragmentTag: String) =
        supportFragmentManager.findFragmentByTag(fragmentTag)?.isAdded == true

    /**
     * The overlay is added to the same container as MenuFragment without a back-stack entry, so
     * system back does not remove it; tryGoBack does that instead.
     */
    private fun showMenuGroups() {
        val fragment = MenuGroupsFragment()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.menu_groups_appear, R.animator.menu_groups_disappear,
                R.animator.menu_groups_appear, R.animator.menu_groups_disappear
            )
            .add(R.id.fragment, fragment, TAG_MENU_GROUP_FRAGMENT)
            .commit()
        Analytics.logOpenCategoriesMenu()
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        val animation = AnimationUtils.loadAnimation(this, R.anim.menu_group_arrow_in)
        binding.navBar.menuArrow.startAnimation(animation)
    }

    private fun hideMenuGroups() {
        // If the overlay is absent, the method returns before logging or changing the icon, so
        // calling it twice does no harm.
        val fragment =
            supportFragmentManager.findFragmentByTag(TAG_MENU_GROUP_FRAGMENT) ?: return
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.menu_groups_appear, R.animator.menu_groups_disappear,
                R.animator.menu_groups_appear, R.animator.menu_groups_disappear
            )
            .remove(fragment)
        // Allowing state loss lets the removal go through even after onSaveInstanceState, for
        // example from the delayed coroutine in onSearchClickedInMenuGroups.
        transaction.commitAllowingStateLoss()
        Analytics.logCloseCategoriesMenu()
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_menu_24dp)

        val animation = AnimationUtils.loadAnimation(this, R.anim.menu_group_arrow_out)
        binding.navBar.menuArrow.startAnimation(animation)
    }

    private fun onCartClicked() {
        if (cartManager.totalCount > 0 && NoAddressHelper.checkAddress(this,
                        dialogsController)) {
            removeRegionCheckFragment()
            startActivity(Intent(this, CartActivity::class.java))
        }
    }

    /**
     * The selected id is not used here; selecting a group only closes the overlay.
     */
    override fun onMenuGroupSelected(menuId: Long) {
        hideMenuGroups()
    }

    override fun onSearchClickedInMenuGroups() {
        // lifecycleScope cancels the delayed block if the activity is destroyed first, so
        // hideMenuGroups and openSearch never run after that.
        lifecycleScope.launch {
            // Wait for the menu groups animation to finish before opening search
            delay(resources.getInteger(R.integer.menu_groups_animation_duration)
                    .toLong())
            hideMenuGroups()
            getMenuFragment()?.openSearch(Screen.CATEGORIES_MENU)
        }
    }

    override fun onBackPressedInternal() {
        if (!tryGoBack()) {
            super.onBackPressedInternal()
        }
    }

    /**
     * The order matters: when the overlay and search are both present, one back press closes only
     * the overlay and a second one leaves search.
     */
    private fun tryGoBack(): Boolean {
        when {
            isFragmentAttached(TAG_MENU_GROUP_FRAGMENT) -> {
                hideMenuGroups()
                return true
            }
            isFragmentAttached(TAG_ITEM_SEARCH_FRAGMENT) -> {
                Analytics.logCloseSearch()
                // popBackStack is asynchronous, so the toolbar switches back to menu mode before
                // the search fragment is actually removed.
                supportFragmentManager.popBackStack()
                setSearchToolbar(false)
                return true
            }
            else -> return false
        }
    }

    /**
     * Shows either the category header or the search title, never both, and sets the close icon
     * while search is shown or the menu icon otherwise.
     */
    fun setSearchToolbar(searchShown: Boolean) {
        binding.navBar.menuContainer.isVisible = !searchShown
        binding.navBar.searchTitle.isVisible = searchShown
        val icon = if (searchShown) R.drawable.ic_close_24dp else R.drawable.ic_menu_24dp
        binding.navBar.toolbar.setNavigationIcon(icon)
    }
}
