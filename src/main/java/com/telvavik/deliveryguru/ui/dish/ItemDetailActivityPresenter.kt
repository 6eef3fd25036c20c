/*
 * Loads the whole menu off the main thread, maps it to UI items and sends them with the requested
 * id to the view; in single item mode only the matching item is kept.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.menu.UiMenuMapper
import com.telvavik.deliveryguru.utils.AppSchedulers
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class ItemDetailActivityPresenter @Inject
constructor(private val appSchedulers: AppSchedulers,
            private val menuRepository: MenuRepository)
    : BaseMoxyPresenter<ItemDetailMvpView>() {

    fun loadMenuItems(itemId: Long, isSingleItemMode: Boolean) {
        // Set before the request starts and removed in both callbacks, so this call stays the
        // attachment task only while the load is pending.
        setAttachmentTask { loadMenuItems(itemId, isSingleItemMode) }
        menuRepository.getMenu()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ menu ->
                    removeAttachmentTask()
                    var items = UiMenuMapper.map(menu)
                    // In single item mode only the requested item is shown
                    if (isSingleItemMode) {
                        // Example: id 7 with items for ids 3, 7 and 9 yields just the id-7 item;
                        // no match yields an empty list.
                        items = items.firstOrNull {
                            it.item.id == itemId
                        }?.let {
                            listOf(it)
                        } ?: emptyList()
                    }
                    viewState.onItemsLoaded(itemId, items)
                }, {
                    Timber.e(it)
                    removeAttachmentTask()
                })
                .unsubscribeOnDetach()
    }
}
