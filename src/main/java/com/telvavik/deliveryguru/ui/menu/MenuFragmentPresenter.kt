/*
 * Drives the menu screen by subscribing, on each attach, to menu, order, authorization and
 * group-selection streams and turning their emissions into view-state calls. Menu item removals
 * and other menu changes reload the menu with forceFromServer false. Order or authorization
 * changes after the initial state ask the view to reload banners. Region, banner and menu loads
 * run on the io scheduler and deliver on the main thread, and banner and menu loads register an
 * attachment task before starting and clear it on success or error. Loaded menus go through
 * UiMenuMapper before reaching the view.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.BannersRepository
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class MenuFragmentPresenter @Inject constructor(
    private val menuRepository: MenuRepository,
    private val appSchedulers: AppSchedulers,
    private val orderRepository: OrderRepository,
    private val authRepository: AuthRepository,
    private val menuGroupSelector: MenuGroupSelector,
    private val bannersRepository: BannersRepository,
    private val regionRepository: RegionRepository,
) : BaseMoxyPresenter<MenuFragmentMvpView>() {

    /**
     * The three observation chains are started on every attach, and each is passed to
     * unsubscribeOnDetach.
     */
    override fun attachView(view: MenuFragmentMvpView) {
        super.attachView(view)
        observeMenuChanges()
        observeBannersChange()
        observableMenuGroupSelection()
    }

    /**
     * Both streams lead to the same reload, and both pass false rather than relying on the default
     * of true.
     */
    private fun observeMenuChanges() {
        menuRepository.menuItemRemovedObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe({ loadMenu(false) }, RxUtils.defaultError())
            .unsubscribeOnDetach()

        menuRepository.menuChangedObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe({ loadMenu(false) }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }

    private fun observeBannersChange() {
        // startWith gives combineLatest an order value up front, so the first combined emission
        // needs only an auth value and not a real order change.
        val ordersChangesObservable = orderRepository.ordersChangedObservable().startWith(emptyList<Order>())
        val authChangesObservable = authRepository.isAuthorizedObservable()
        // The first combined emission is the initial state, so only later changes reload banners
        Observable.combineLatest(ordersChangesObservable, authChangesObservable) { _, _ -> Empty }
            .skip(1)
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.reloadBanners() }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }

    /**
     * There is no observeOn here, so onMenuGroupSelected runs on whichever thread called
     * MenuGroupSelector.menuSelected, because a PublishSubject emits synchronously.
     */
    private fun observableMenuGroupSelection() {
        menuGroupSelector.menuSelectedObservable()
            .subscribe({ viewState.onMenuGroupSelected(it) }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }

    /**
     * Fetches currentRegion on io, passes it to the view on the main thread, and routes errors to
     * RxUtils.defaultError.
     */
    fun loadCurrentRegion() {
        regionRepository.currentRegion
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.onCurrentRegionLoaded(it) }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }

    fun loadBanners() {
        // The task is registered before the request starts, and the success and error branches
        // both remove it.
        setAttachmentTask { loadBanners() }

        bannersRepository.getBanners()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.onBannersLoaded(it)
            }, {
                Timber.e(it)
                removeAttachmentTask()
            })
            .unsubscribeOnDetach()
    }

    fun loadMenu(forceFromServer: Boolean = true) {
        // The task is stored under the TASK_MENU key. Its lambda calls loadMenu() with the
        // default, so a re-run uses forceFromServer true even when this call passed false.
        setAttachmentTask(TASK_MENU) { loadMenu() }

        menuRepository.getMenu(forceFromServer)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask(TASK_MENU)
                onMenuLoaded(it)
            }, {
                Timber.e(it)
                removeAttachmentTask(TASK_MENU)
            })
            .unsubscribeOnDetach()
    }

    /**
     * UiMenuMapper converts the entity Menu into the form that the view's onMenuLoaded takes.
     */
    private fun onMenuLoaded(menu: Menu) {
        viewState.onMenuLoaded(UiMenuMapper.map(menu))
    }

    companion object {
        private const val TASK_MENU = 1
        private const val TASK_REGION = 2
    }
}
