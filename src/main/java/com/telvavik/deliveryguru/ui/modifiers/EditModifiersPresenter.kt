/*
 * Loads the menu item matching a server id on the io scheduler and delivers it on the main thread.
 * Until the load succeeds or fails, loadData is registered through setAttachmentTask with the same
 * id. The disposable is handed to unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class EditModifiersPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
): BaseMoxyPresenter<EditModifiersMvpView>() {

    fun loadData(id: Long) {
        setAttachmentTask { loadData(id) }

        val disposable = menuRepository.getMenuItemFromDbWithServerId(id)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                // The item goes through viewState, so a view that is not yet attached still gets
                // it from the queued command.
                viewState.onDataLoaded(it)
            }, {
                Timber.e(it)
                // On error the task is still removed and nothing is sent to the view.
                removeAttachmentTask()
            })
        disposable.unsubscribeOnDetach()
    }
}
