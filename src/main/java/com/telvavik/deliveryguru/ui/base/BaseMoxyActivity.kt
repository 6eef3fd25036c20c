/*
 * Activity base for Moxy screens. Its controllers come by field injection. An MvpDelegate is
 * driven from the activity lifecycle, so presenters attach while the screen is started and detach
 * on stop or state save. Results, permission answers and UI blocking are forwarded to the
 * controllers. In onResume it also wires the cart button to open the cart screen.
 */
package com.telvavik.deliveryguru.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.MvpDelegate
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController
import com.telvavik.deliveryguru.ui.utils.ActivityResultController
import com.telvavik.deliveryguru.ui.utils.ErrorMapper
import com.telvavik.deliveryguru.ui.utils.ErrorsController
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager

import javax.inject.Inject

open class BaseMoxyActivity : BaseActivity(), BaseActivityMvpView {

    /**
     * Injected during BaseActivity's super.onCreate; reading any of these fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityBlockingController: ActivityBlockingController

    @Inject
    lateinit var activityResultController: ActivityResultController

    @Inject
    lateinit var errorsController: ErrorsController

    @Inject
    lateinit var topSnackBarManager: TopSnackBarManager

    @Inject
    lateinit var permissionRequestController: PermissionRequestController

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var errorMapper: ErrorMapper

    @Inject
    lateinit var dialogsController: DialogsController

    private val mvpDelegate: MvpDelegate<out BaseMoxyActivity> = MvpDelegate(this)

    /**
     * Attach is also called in onStart and onResume, so the view is attached again after each
     * detach in onStop or onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
        mvpDelegate.onAttach()
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate.onAttach()
        val cartView: View? = findViewById(R.id.cartView)
        // The listener is set again on each resume. A tap opens the cart only while CartManager
        // holds items; with an empty cart it does nothing.
        cartView?.setOnClickListener {
            if (cartManager.items.isNotEmpty()) {
                launchCartActivity()
            }
        }
    }

    protected open fun launchCartActivity() {
        // CartActivity starts only when NoAddressHelper.checkAddress returns true for this
        // activity and dialogsController.
        if (NoAddressHelper.checkAddress(this, dialogsController)) {
            startActivity(Intent(this, CartActivity::class.java))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Detaching on state save, not only on stop, cuts presenters off from the view as soon as
        // its state is saved.
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpDelegate.onDestroyView()
        // The delegate's tag is not saved, so a recreated activity gets new presenters and those
        // of this one are destroyed with it, also on a configuration change.
        mvpDelegate.onDestroy()
    }

    override fun blockUi() {
        activityBlockingController.blockUi()
    }

    override fun unblockUi() {
        activityBlockingController.unblockUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The controller gets the result before super, which then reports it to SessionTracker.
        activityResultController.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Permission answers likewise reach the controller before super.
        permissionRequestController.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Open so that screens can show API errors in their own way; by default TopSnackBarManager
     * shows them.
     */
    open fun showTopSnackBarError(exception: ApiException) {
        topSnackBarManager.show(exception)
    }
}
