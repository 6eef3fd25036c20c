/*
 * Shows the signed-in user's orders and acts as the MVP view for OrdersPresenter. onCreate builds
 * the layout, a ViewStateManager that switches between loading, empty, retry and content, and the
 * list. It then either asks the presenter to load orders or shows a sign-in prompt. The presenter
 * reports back through onOrdersLoaded, onOrdersLoadingError and onOrderDeletionError. Results from
 * the sign-in, order detail and settings screens start a reload. Deleting an order always goes
 * through a confirmation dialog first.
 */
package com.telvavik.deliveryguru.ui.orders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.databinding.ActivityOrdersBinding
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.base.NavigationActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.Analytics
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class OrdersActivity : NavigationActivity(), OrdersMvpView {

    companion object {
        /**
         * Request codes let onActivityResult tell which launched screen returned.
         */
        private const val REQUEST_AUTH = 91
        private const val REQUEST_ORDER_VIEW = 2
    }

    @InjectPresenter
    lateinit var presenter: OrdersPresenter

    /**
     * The presenter comes from the Hilt activity entry point instead of being built here; the
     * presenter binder calls this method.
     */
    @ProvidePresenter
    fun providePresenter(): OrdersPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).ordersPresenter()

    private lateinit var binding: ActivityOrdersBinding
    private lateinit var viewStateManager: ViewStateManager

    private lateinit var adapter: OrdersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupNavigationDrawer(setSupportActionBar(R.id.toolbar))
        binding.toolbar.menuArrow.visibility = View.GONE

        viewStateManager = ViewStateManager(binding.contentContainer, binding.recyclerView)
        // The empty view must be set before initOrders, whose signed-out branch calls showEmpty.
        viewStateManager.emptyView = binding.emptyState

        initRecyclerView()
        // initRecyclerView must run first, because a load result writes into the lateinit adapter.
        initOrders()
    }

    /**
     * Called on create and again for REQUEST_SETTINGS, so both branches must fully set the empty view,
     * including the auth button.
     */
    private fun initOrders() {
        val isAuthorized = AuthRepository.getInstance().isAuthorized
        if (isAuthorized) {
            viewStateManager.showLoading()
            presenter.loadOrders()
        } else {
            viewStateManager.showEmpty()
            binding.emptyTextView.setText(R.string.orders_auth_error)
            binding.authButton.visibility = View.VISIBLE
            binding.authButton.setOnClickListener { startActivityForResult(Intent(this, AuthActivity::class.java), REQUEST_AUTH) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Sign-in reloads only on RESULT_OK, so a cancelled sign-in keeps the prompt. A return
        // from an order's detail screen reloads whatever the result code is.
        if (requestCode == REQUEST_AUTH && resultCode == Activity.RESULT_OK) {
            presenter.loadOrders()
        } else if (requestCode == REQUEST_ORDER_VIEW) {
            presenter.loadOrders()
        } else if (requestCode == REQUEST_SETTINGS) {
            initOrders()
        }
    }

    private fun initRecyclerView() {
        adapter = OrdersAdapter(object : OrdersAdapter.Listener {
            override fun onItemClicked(item: Order) {
                // Passes the order id and the current number of rows to the detail screen.
                startActivityForResult(OrderActivity.createIntent(this@OrdersActivity, item.id, adapter.itemCount), REQUEST_ORDER_VIEW)
            }

            override fun onRemoveClicked(item: Order) {
                dialogsController.show(AppDialogBuilder(this@OrdersActivity)
                    .setIconResource(R.drawable.ic_delete_dialog)
                    .setTitle(R.string.order_deletion_confirmation)
                    .setMessage(R.string.order_deletion_message)
                    .addButton(R.string.dialog_cancel)
                    .addButton(R.string.common_yes) {
                        // Logged when the user confirms, with the row count from before the
                        // deletion. Cancel has no handler and only closes the dialog.
                        Analytics.logDeleteOrder(item.number, adapter.itemCount, true)
                        presenter.deleteOrder(item.id)
                    }
                    .build())
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The custom divider is applied only if the drawable resolves; otherwise the decoration
        // keeps its default.
        ResourcesCompat.getDrawable(resources, R.drawable.pickup_item_divider, null)?.let(dividerItemDecoration::setDrawable)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    @StringRes
    override fun getTitleResId(): Int = R.string.my_orders

    override fun showLoading() {
        viewStateManager.showLoading(true)
    }

    override fun onOrdersLoaded(response: ApiResponse<List<Order>>) {
        // The result must be non-null. A response may carry both orders and an exception; the list
        // is still shown and the exception appears in a snackbar for 3500 ms.
        adapter.setItems(response.result!!)
        updateView()

        if (response.exception != null) {
            topSnackBarManager.show(response.exception, 3500)
        }
    }

    override fun onOrdersLoadingError(e: Throwable) {
        val errorInfo = errorMapper.mapThrowable(e)
        // The retry action repeats the same load.
        viewStateManager.showRetry(errorInfo.title, errorInfo.description, true) { presenter.loadOrders() }
    }

    /**
     * Both branches hide the sign-in button and replace the empty text, undoing the signed-out
     * state from initOrders.
     */
    private fun updateView() {
        if (adapter.itemCount == 0) {
            binding.emptyTextView.setText(R.string.empty_orders_message)
            viewStateManager.showEmpty(true)
        } else {
            viewStateManager.showContent(true)
        }
        binding.authButton.visibility = View.GONE
    }

    override fun onOrderDeletionError(throwable: Throwable) {
        // Only ApiException produces a full-screen error; other deletion failures show nothing.
        if (throwable is ApiException) {
            errorsController.showFullScreenError(throwable, getString(R.string.ok), false)
        }
    }
}
