/*
 * Drives the recommendations strip. On attach it starts two subscriptions: cart-change events are
 * relayed to the view, and recommendations are loaded on the io scheduler and then narrowed to
 * items not already in the cart. Both results reach the view through viewState, never by direct
 * calls. Both disposables are handed to unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import javax.inject.Inject

@InjectViewState
class RecommendedPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val cartManager: CartManager,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<RecommendedMvpView>() {

    /**
     * Both subscriptions are made anew on every attach, after the base attach has run.
     */
    override fun attachView(view: RecommendedMvpView) {
        super.attachView(view)
        subscribeToCartChanges()
        loadRecommended()
    }

    private fun subscribeToCartChanges() {
        val disposable = cartManager.cartChangedObservable()
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    // Only notifies the view; the recommendation list is not reloaded or
                    // refiltered when the cart changes.
                    viewState.onCartChanged()
                }, RxUtils.defaultError())
        disposable.unsubscribeOnDetach()
    }

    private fun loadRecommended() {
        val disposable = menuRepository.getRecommendations()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .map { recommended -> filterByCart(recommended) }
                .subscribe({ recommended ->
                    viewState.setData(recommended)
                }, RxUtils.defaultError())
        disposable.unsubscribeOnDetach()
    }

    /**
     * Drops recommendations whose id matches any cart line's menu item id. For example,
     * recommendations with ids 1, 2 and 3 and a cart holding id 2 give 1 and 3. An empty cart
     * returns the input unchanged.
     */
    private fun filterByCart(recommend: List<MenuItem>): List<MenuItem> {

        val cartItemsIds = cartManager.items.map { it.menuItem.id }

        return recommend.filter { !cartItemsIds.contains(it.id)  }
    }
}
