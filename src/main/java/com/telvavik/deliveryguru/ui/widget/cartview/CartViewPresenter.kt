/*
 * Pushes a freshly calculated cart to the view state on every cart change and on each resume of
 * the injected Lifecycle, and skips pushes while paused. The lifecycle observer and the cart
 * subscription are added in attachView, and the observer is removed in detachView.
 */
package com.telvavik.deliveryguru.ui.widget.cartview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils

import javax.inject.Inject

@InjectViewState
class CartViewPresenter @Inject constructor(
        private val cartManager: CartManager,
        private val appSchedulers: AppSchedulers,
        private val lifecycle: Lifecycle
) : BaseMoxyPresenter<CartMvpView>() {

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            isResumed = true
            updateView()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            isResumed = false
        }
    }

    /**
     * Starts true, so cart changes before any lifecycle callback still reach the view.
     */
    private var isResumed = true

    override fun attachView(view: CartMvpView) {
        super.attachView(view)
        lifecycle.addObserver(lifecycleObserver)
        // Each emission runs updateView on the main-thread scheduler, so calculate and the view
        // update run there.
        cartManager.cartChangedObservable()
                .observeOn(appSchedulers.mainThread())
                .subscribe({ updateView() }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    override fun detachView(view: CartMvpView) {
        super.detachView(view)
        lifecycle.removeObserver(lifecycleObserver)
    }

    private fun updateView() {
        if (isResumed) {
            viewState.update(cartManager.calculate())
        }
    }

}
