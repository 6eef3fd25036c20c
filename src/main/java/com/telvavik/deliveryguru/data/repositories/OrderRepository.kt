/*
 * Keeps a file-backed cache of orders in step with the server. Reads fetch the full list from the
 * API, store it, and return the cached copy sorted newest first. Deletes, clones and creations
 * patch the cache in place. deleteOrder and createOrder push a signal through a subject, which
 * ordersChangedObservable turns into a fresh read of the cache. Lookups by id read the cache
 * synchronously and fail with IllegalArgumentException when the id is absent.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Empty
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class OrderRepository @Inject constructor(
    private val api: ApiService,
    cacheFactory: DataFileCacheFactory,
    private val orderCreationRequestBuilder: OrderCreationRequestBuilder
) {

    private val cache: DataFileCache<List<Order>> = cacheFactory.create<List<Order>>(
        "orders",
        Types.newParameterizedType(List::class.java, Order::class.java),
        emptyList()
    )

    private val orderChangedSubject = PublishSubject.create<Empty>()

    fun hasActiveOrders(): Single<Boolean> {
        // Every error is turned into false, so callers cannot tell a failed request from having no
        // undelivered orders.
        return ApiUtils.wrapAuthApiCallSingle(api.getUndeliveredOrders())
            .map { !it.orders.isEmpty() }
            .onErrorResumeNext { Single.just(false) }
    }

    fun getOrders(): Single<ApiResponse<List<Order>>> {
        // The server list is stored first and then read back from the cache, so success and
        // fallback both return the same sorted form; ApiResponse carries null as its error on
        // success.
        return loadOrdersFromServer()
            .flatMap { getOrdersFromDb().map { orders -> ApiResponse(orders, null) } }
            .onErrorResumeNext { e ->
                // On an API error, fall back to the cached orders if there are any
                if (e is ApiException && cache.dataSync.isNotEmpty()) {
                    Timber.e(e)
                    getOrdersFromDb().map { orders -> ApiResponse(orders, e) }
                } else {
                    Single.error(e)
                }
            }
    }

    private fun loadOrdersFromServer(): Single<Empty> {
        return ApiUtils.wrapAuthApiCallSingle(api.getOrders())
            .map {
                cache.setData(it.orders)
                Empty
            }
    }

    private fun getOrdersFromDb(): Single<List<Order>> {
        // Example: orders created at 100, 300 and 200 seconds come out as 300, 200, 100.
        return cache.getData().map { it.sortedByDescending { order -> order.createdAtSeconds } }
    }

    fun deleteOrder(orderId: Long): Completable {
        return ApiUtils.wrapAuthApiCallCompletable(api.deleteOrder(orderId))
            .doOnComplete {
                // The cache is changed only after the server confirms the deletion.
                deleteOrderFromDb(orderId)
                orderChangedSubject.onNext(Empty)
            }
    }

    fun ordersChangedObservable(): Observable<List<Order>> {
        // PublishSubject does not replay, so a subscriber sees only changes signalled after it
        // subscribes; concatMapSingle handles each signal one at a time, in order.
        return orderChangedSubject.concatMapSingle { getOrdersFromDb() }
    }

    private fun deleteOrderFromDb(orderId: Long) {
        cache.setData(cache.dataSync.filter { it.id != orderId })
    }

    fun cloneOrder(orderId: Long): Observable<Order> {
        return ApiUtils.wrapAuthApiCall(api.cloneOrder(orderId))
            .map {
                deleteOrderFromDb(orderId)
                saveOrder(it.order)
                getOrderSync(it.order.id)
            }
    }

    private fun saveOrder(order: Order) {
        // Appends without checking ids, so saving an order already cached leaves two entries with
        // that id.
        cache.setData(cache.dataSync + order)
    }

    private fun getOrderSync(id: Long): Order {
        return cache.dataSync.find { it.id == id } ?: throw IllegalArgumentException("No order with id $id")
    }

    fun getOrder(id: Long): Observable<Order> {
        // fromCallable defers the lookup until subscription, and a missing id arrives as onError.
        return Observable.fromCallable { getOrderSync(id) }
    }

    fun createOrder(promoCodes: List<String>): Single<Order> {
        return ApiUtils.wrapAuthApiCallSingle(api.createOrder(orderCreationRequestBuilder.buildOrderCreationBody(promoCodes)))
            .map {
                saveOrder(it.order)
                getOrderSync(it.order.id)
            }
            .doOnSuccess {
                // Signalled after the order is saved, so listeners rereading the cache include it.
                orderChangedSubject.onNext(Empty)
            }
    }
}
