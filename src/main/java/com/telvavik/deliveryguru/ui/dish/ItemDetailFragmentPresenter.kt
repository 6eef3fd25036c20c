/*
 * Loads one menu item by id from the database through the repository, querying on the io scheduler
 * and delivering the result to the view on the main thread.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import javax.inject.Inject

@InjectViewState
class ItemDetailFragmentPresenter @Inject
constructor(private val appSchedulers: AppSchedulers,
            private val menuRepository: MenuRepository)
    : BaseMoxyPresenter<ItemDetailFragmentMvpView>() {

    fun loadMenuItem(id: Long) {
        // Sent before the query is subscribed, so the view shows loading first.
        viewState.showLoading()
        menuRepository
                .getMenuItemFromDb(id)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.onItemLoaded(it)
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }
}
