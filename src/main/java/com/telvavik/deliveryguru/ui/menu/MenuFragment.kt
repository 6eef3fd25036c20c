/*
 * Shows the menu list, the banners and a shipping summary, all driven by a presenter through the
 * MenuFragmentMvpView callbacks. onViewCreated puts a loading adapter on the list and asks the
 * presenter for the menu and the banners. onMenuLoaded then swaps in the real adapter, and
 * onBannersLoaded passes the banners to the BannersController. Each onResume asks for the current
 * region, and its callback fills the shipping block from Prefs. Tapping an item opens
 * ItemDetailActivity for a result, and an item id sent back scrolls the list to that item.
 */
package com.telvavik.deliveryguru.ui.menu

import android.os.Bundle
import android.transition.ChangeBounds
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.FragmentMenuBinding
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.base.BaseMoxyFragment
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity
import com.telvavik.deliveryguru.ui.menu.banners.BannersController
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.ui.widget.subheader.SubHeaderDecorator
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Screen

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MenuFragment : BaseMoxyFragment<FragmentMenuBinding>(),
    MenuFragmentMvpView {

    @Inject
    lateinit var dialogsController: DialogsController

    @Inject
    lateinit var presenter: MenuFragmentPresenter

    /**
     * Created in onViewCreated, so it exists before onResume and the menu callbacks touch it.
     */
    private lateinit var menuAdapter: MenuListAdapter
    /**
     * Stays on the list from loadMenu until onMenuLoaded puts menuAdapter in its place.
     */
    private val menuLoadingAdapter = MenuListLoadingAdapter()

    private lateinit var bannersController: BannersController

    /**
     * Set only in onMenuGroupSelected's source, onMenuLoaded; a group selection before the first
     * menu load is ignored through the safe call.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set on the first onMenuLoaded so SubHeaderDecorator is added once per fragment instance,
     * even when the menu is delivered again.
     */
    private var listInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMenuBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuListListener = MenuListListener()
        menuAdapter = MenuListAdapter(menuListListener, dialogsController)

        // Pairs with detachView in onDestroyView; the presenter's callbacks reach this fragment
        // only while it is attached.
        presenter.attachView(this)

        // Turns off the search toolbar mode that openSearch switches on.
        getMenuActivity().setSearchToolbar(false)


        // The lambda returns true while the activity's drawer is closed and is evaluated by
        // BannersController each time it calls it.
        bannersController = BannersController(binding.rootView, parentFragmentManager) {
            !getMenuActivity().isDrawerOpen
        }

        binding.menuRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        // With no animator, the notifyDataSetChanged in onResume and the adapter swaps redraw rows
        // without item animations.
        binding.menuRecyclerView.itemAnimator = null

        binding.searchBar.searchBar.setOnClickListener { openSearch(Screen.MENU) }

        loadMenu()
        presenter.loadBanners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    private fun getMenuActivity(): MenuActivity {
        return activity as MenuActivity
    }

    fun openSearch(fromScreen: Screen) {
        Analytics.logOpenSearch(fromScreen)
        getMenuActivity().setSearchToolbar(true)
        val itemSearchFragment =
            ItemSearchFragment.newInstance()

        // ChangeBounds animates the search bar's bounds into the search screen; the null return
        // transition leaves no shared-element animation on Back.
        itemSearchFragment.sharedElementEnterTransition =
            ChangeBounds() // Установка shared Element

        itemSearchFragment.sharedElementReturnTransition = null

        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        val view = binding.searchBar.searchBar

        transaction
            .addSharedElement(view, getString(R.string.menu_search_bar))
        // The view's transition name and the shared-element name use the same string resource, so
        // the transaction can pair them.
        ViewCompat.setTransitionName(view, getString(R.string.menu_search_bar))

        // add keeps this fragment under the search screen, addToBackStack lets Back remove it, and
        // reordering is allowed so the shared-element transition can run.
        transaction.setReorderingAllowed(true)
            .add(
                R.id.fragment,
                itemSearchFragment,
                "TAG_ITEM_SEARCH_FRAGMENT"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        bannersController.onResume()
        // Rebinds every row on each return to this screen, for example after the detail screen
        // closes.
        menuAdapter.notifyDataSetChanged()
        // Reloaded on each resume so the shipping block reflects choices made in
        // SelectOrderTypeActivity.
        presenter.loadCurrentRegion()
    }

    override fun onPause() {
        super.onPause()
        bannersController.onPause()
    }

    override fun onBannersLoaded(response: ApiResponse<List<Banner>>) {
        // A null result becomes an empty list, so setBanners always gets a list.
        initBanners(response.result.orEmpty())
    }

    private fun initBanners(banners: List<Banner>) {
        bannersController.setBanners(banners)
    }

    override fun onMenuLoaded(items: List<UiMenuItem>) {
        // Replaces the layout manager set in onViewCreated and keeps a reference for
        // onMenuGroupSelected.
        layoutManager = LinearLayoutManager(context)

        binding.menuRecyclerView.setHasFixedSize(true)
        binding.menuRecyclerView.layoutManager = layoutManager
        binding.menuRecyclerView.adapter = menuAdapter
        binding.menuRecyclerView.isFocusable = false

        if (!listInitialized) {
            listInitialized = true

            binding.menuRecyclerView.addItemDecoration(SubHeaderDecorator(menuAdapter))
        }

        menuAdapter.setMenuItems(items)
    }

    fun loadMenu() {
        binding.menuRecyclerView.adapter = menuLoadingAdapter
        presenter.loadMenu()
    }

    override fun reloadBanners() {
        bannersController.setLoading()
        presenter.loadBanners()
    }

    /**
     * The app bar is collapsed without animation before scrolling, and the target is one row above
     * the group: position 5 scrolls to 4, while position 0 stays at 0.
     */
    override fun onMenuGroupSelected(menuId: Long) {
        val position = menuAdapter.getAdapterPosition(menuId)
        binding.appBar.setExpanded(false, false)
        if (position != -1) {
            layoutManager?.scrollToPositionWithOffset((position - 1).coerceAtLeast(0), 0)
        }
    }

    override fun onCurrentRegionLoaded(region: Region) {
        initShippingView(region)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Matched against the request code used by showDetail; other results are ignored.
        if (requestCode == REQUEST_ITEM_DETAILS) {
            handleItemDetailResult(data)
        }
    }

    private fun handleItemDetailResult(data: Intent?) {
        if (data == null) {
            return
        }

        // 0 is the default for a missing extra, so only positive ids lead to a scroll.
        val scrollToId = data.getLongExtra("EXTRA_ITEM_ID", 0)

        if (scrollToId > 0) {
            val position = menuAdapter.getItemPosition(scrollToId)

            if (position != -1) {
                // The scroll is posted 100 ms later on the list's queue instead of running inside
                // onActivityResult.
                binding.menuRecyclerView.postDelayed({
                    binding.menuRecyclerView.layoutManager?.scrollToPosition(position)
                }, 100)
            }
        }
    }

    private fun showDetail(menuItem: UiMenuItem) {
        val context = requireActivity()
        val intent = ItemDetailActivity.createIntent(
            context,
            menuItem.item.id,
            menuItem.group.id,
            menuItem.subgroup?.id ?: -1
        )

        Analytics.logOpenDishDetails(Screen.MENU, menuItem.item)

        startActivityForResult(intent, REQUEST_ITEM_DETAILS)
    }

    private fun initShippingView(region: Region) {
        val orderDetails = Prefs.orderDetails
        // Branches are checked in order: while no address is selected, a region with both pickup
        // and delivery gets the combined prompt before the single-option prompts; with delivery
        // only, the result is the delivery-address prompt. Only once an address is selected does
        // the stored shipping type decide the texts, and any other type leaves them unchanged.
        if (!Prefs.addressSelected && region.hasPickup() && region.hasDelivery()) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.menu_select_delivery_address_or_restaurant)

        } else if (!Prefs.addressSelected && region.hasDelivery()) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.menu_select_delivery_address)

        } else if (!Prefs.addressSelected && region.hasPickup()) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.menu_select_restaurant)

        } else if (!Prefs.addressSelected) {
            binding.deliveryLayout.shippingTypeTextView.text = ""
            binding.deliveryLayout.shippingTextView.setText(R.string.delivery_and_pickup_unavailable)
        } else if (orderDetails.shippingType == ShippingType.DELIVERY) {
            binding.deliveryLayout.shippingTypeTextView.setText(R.string.menu_delivery)
            binding.deliveryLayout.shippingTextView.text =
                orderDetails.address?.getAddressString(requireContext())
        } else if (orderDetails.shippingType == ShippingType.PICKUP) {
            binding.deliveryLayout.shippingTypeTextView.setText(R.string.menu_pickup)
            binding.deliveryLayout.shippingTextView.text = orderDetails.pickupPoint?.name
        }

        // The block is shown and made clickable in every branch, including the unavailable one.
        binding.deliveryLayout.shippingLayout.visibility = View.VISIBLE
        binding.deliveryLayout.shippingLayout.setOnClickListener {
            startActivity(SelectOrderTypeActivity.createIntent(requireContext(), true))
            Analytics.logMapOpened("menu")
        }
    }

    private inner class MenuListListener : MenuListAdapter.Listener {
        override fun onItemClicked(item: UiMenuItem) {
            // The region check fragment is removed from the activity before the detail screen
            // opens.
            getMenuActivity().removeRegionCheckFragment()
            showDetail(item)
        }

    }

    companion object {

        private const val REQUEST_ITEM_DETAILS = 205
    }
}
