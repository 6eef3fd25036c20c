/*
 * Relays cart changes, menu group selections and menu group search clicks from CartManager and
 * MenuGroupSelector to MenuMvpView through Moxy's view state. Each attach opens all three
 * subscriptions again and hands each one to unsubscribeOnDetach. Errors in any of the streams go
 * to RxUtils.defaultError().
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import javax.inject.Inject

@InjectViewState
class MenuPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val cartManager: CartManager,
    private val menuGroupSelector: MenuGroupSelector
) : BaseMoxyPresenter<MenuMvpView>() {

    override fun attachView(view: MenuMvpView) {
        super.attachView(view)
        observeCartChanges()
        observableMenuGroupSelection()
        observableMenuGroupSearchClick()
    }

    private fun observeCartChanges() {
        // Only the cart stream is moved to the main thread before it reaches viewState. The menu
        // group streams call viewState on whichever thread emits.
        cartManager.cartChangedObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.onCartChanged()
            }, RxUtils.defaultError()).unsubscribeOnDetach()
    }

    private fun observableMenuGroupSelection() {
        menuGroupSelector.menuSelectedObservable()
            .subscribe({ id ->
                viewState.onMenuGroupSelected(id)
            }, RxUtils.defaultError()).unsubscribeOnDetach()
    }

    private fun observableMenuGroupSearchClick() {
        menuGroupSelector.searchClickedObservable()
            .subscribe({
                viewState.onSearchClickedInMenuGroups()
            }, RxUtils.defaultError()).unsubscribeOnDetach()
    }
}
