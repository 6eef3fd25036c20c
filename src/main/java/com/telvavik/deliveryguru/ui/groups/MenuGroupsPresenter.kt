/*
 * Loads the menu with the fetch and reshaping on the io scheduler and delivers categories to the
 * view state on the main thread. The load is registered as an attachment task and cleared on
 * success or failure.
 */
package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class MenuGroupsPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<MenuGroupsMvpView>() {

    fun loadMenuGroups() {
        setAttachmentTask { loadMenuGroups() }

        // map runs on the io scheduler too, because subscribeOn affects the whole upstream; only
        // the callbacks switch to the main thread.
        menuRepository.getMenu()
            .map(::prepareDataForView)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ menuGroups ->
                removeAttachmentTask()
                viewState.onMenuGroupsLoaded(menuGroups)
            }, { e ->
                Timber.e(e)
                // Errors are only logged; the view gets no callback, but the attachment task is
                // still cleared.
                removeAttachmentTask()
            })
            .unsubscribeOnDetach()
    }

    fun prepareDataForView(menu: Menu): List<MenuCategory> {
        val groups = menu.visibleGroups()
        // Each top-level group becomes a category whose children are visible groups with ids in
        // its subgroups, kept in visible-groups order: subgroups [5, 7] with visible ids 5 and 9
        // give children [5].
        return groups.filter { it.isTopLevelGroup() }
            .map { parentGroup ->
                MenuCategory(
                    parentGroup,
                    groups.filter { parentGroup.subgroups.contains(it.id) }
                )
            }
    }
}
