/*
 * Serves the menu from local storage and refills it from the server when asked or when storage is
 * empty. A server load requests the menu data and the stop list together, saves both, and only
 * then emits on the menu-changed stream. Stop-list refreshes, price updates and item removal emit
 * on the same stream, so subscribers know to read the menu again. Recommendations come from the
 * server but are resolved against stored items.
 */
package com.telvavik.deliveryguru.data.repositories.menu

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils.wrapApiCallSingle
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.StopListResponse
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.ui.checkout.CreateOrderError
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuRepository @Inject constructor(
    private val api: ApiService,
    private val menuStorage: MenuStorage
) {

    /**
     * As a PublishSubject, it delivers only the events emitted after a subscriber joins.
     */
    private val menuChangedSubject = PublishSubject.create<Empty>()
    private val menuItemRemovedSubject = PublishSubject.create<Empty>()

    /**
     * When forced, the load runs before the read. Otherwise storage is read first, and the server
     * is contacted only if that read is empty. A failed load fails the returned Single.
     */
    @JvmOverloads
    fun getMenu(forceFromServer: Boolean = false): Single<Menu> =
        (if (forceFromServer) loadFromServer() else Completable.complete())
            .toSingleDefault(Empty)
            .map { getMenuSync() }
            .flatMap {
                // Nothing cached locally yet: fetch from the server and read again
                if (it.isEmpty()) {
                    // If storage is still empty after this load, the empty menu is returned with
                    // no further attempt.
                    loadFromServer().toSingleDefault(Empty).map { getMenuSync() }
                } else {
                    Single.just(it)
                }
            }

    internal fun getMenuSync(): Menu = Menu(menuStorage.allMenuGroups(), menuStorage.allMenuItems())

    /**
     * The zip needs both requests to succeed; if either fails, nothing is saved and no event is
     * emitted.
     */
    private fun loadFromServer(): Completable =
        Single.zip(
            wrapApiCallSingle(api.getMenuData()),
            stopList(),
            BiFunction<MenuResponse, StopListResponse, Pair<MenuResponse, StopListResponse>> { menuResponse, stopListResponse ->
                menuResponse to stopListResponse
            })
            .doOnSuccess {
                // Saving happens before the notification, so listeners that re-read get the new
                // data.
                menuStorage.save(it.first, it.second.ids())
                menuChangedSubject.onNext(Empty)
            }
            .ignoreElement()

    private fun stopList(): Single<StopListResponse> =
        wrapApiCallSingle(api.getStopList(Prefs.geoZoneRestaurantId))

    fun updateStopList(): Single<Empty> =
        stopList()
            .doOnSuccess {
                // Only stop-list flags change here; the stored menu data is not refetched.
                menuStorage.updateStopList(it.ids())
                menuChangedSubject.onNext(Empty)
            }
            .map { Empty }

    fun getItem(id: Long): MenuItem? =
        menuStorage.getItem(id)

    fun searchItems(query: String, tags: List<Long>): Single<List<MenuItem>> =
        Single.fromCallable { menuStorage.searchItems(query, tags) }

    fun menuChangedObservable(): Observable<Empty> =
        menuChangedSubject

    fun menuItemRemovedObservable(): Observable<Empty> =
        menuItemRemovedSubject

    fun menuItemRemoved() {
        menuChangedSubject.onNext(Empty)
        menuItemRemovedSubject.onNext(Empty)
    }

    /**
     * Gives true if at least one id is in the menu and not stop-listed. An empty ids list gives
     * false.
     */
    fun haveAvailableItems(ids: List<Long>): Single<Boolean> =
        getMenu().map {
            ids.any { id ->
                val item: MenuItem? = it.getItem(id)
                item != null && !item.isInStopList
            }
        }

    fun getRecommendations(): Single<List<MenuItem>> =
        wrapApiCallSingle(api.getRecommendations())
            .map {
                val ids = it.menuItems.map { result -> result.id }
                val recommendations = menuStorage.getItems(ids)
                // Stop-listed items are dropped even when the server recommends them.
                recommendations.filter { item -> !item.isInStopList }
            }

    fun getMenuItemFromDb(itemId: Long): Single<MenuItem> =
        Single.fromCallable { menuStorage.getItem(itemId) }

    fun getMenuItemFromDbWithServerId(itemId: Long): Single<MenuItem> =
        Single.fromCallable { menuStorage.getItem(itemId) }

    fun updatePrices(calculatedOrder: CreateOrderError.CalculatedOrder) {
        menuStorage.updatePrices(calculatedOrder)
        // Emitted after the write, so re-reads see the updated prices.
        menuChangedSubject.onNext(Empty)
    }
}
