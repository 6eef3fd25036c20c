/*
 * Supplies restaurant data: the full list is fetched from the API and persisted in a file-backed
 * cache, while markers and single restaurants by id go straight to the server. getRestaurants
 * refreshes the cache from the server and then reads it back; on an ApiException with a non-empty
 * cache it returns the cached list together with the error. getRestaurant reads only the cache,
 * and getSingleRestaurant loads from the server only when the cache is empty.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Empty
import io.reactivex.Single
import javax.inject.Inject

class RestaurantRepository @Inject constructor (private val api : ApiService,
                                                private val regionRepository: RegionRepository,
                                                cacheFactory: DataFileCacheFactory) {

    /**
     * Cache named "restaurant", serialized as the Moshi type List<Restaurant>, with an empty list
     * as its empty value.
     */
    private val cache : DataFileCache<List<Restaurant>> = run {
        val type = Types.newParameterizedType(List::class.java, Restaurant::class.java)
        val emptyValue = emptyList<Restaurant>()
        cacheFactory.create<List<Restaurant>>("restaurant", type, emptyValue)
    }


    /**
     * Emits Empty rather than the list, so callers read the result back from the cache; the cache
     * write is a side effect inside map.
     */
    private fun getRestaurantsFromServer() : Single<Empty> {
        return ApiUtils.wrapApiCallSingle(api.getRestaurants())
            .map {
                cache.setData(it.restaurants)
                Empty
            }
    }

    fun getRestaurantMarkersFromServer() : Single<List<RestaurantMarker>> {
        // Markers are filtered by whatever region is current when this is called, and the result
        // is not cached.
        return ApiUtils.wrapApiCallSingle(api.getRestaurantMarkers("true", regionRepository.currentRegionId()))
            .map {
                it.restaurants
            }
    }

    fun getRestaurantFromServerById(restaurantId: Long) : Single<RestaurantFromServer> {
        return ApiUtils.wrapApiCallSingle(
            api.getRestaurant(restaurantId)
        )
    }


    /**
     * The response pairs the list with an error: null for fresh data, or the ApiException when
     * stale cached data is served.
     */
    fun getRestaurants() : Single<ApiResponse<List<Restaurant>>> {
        return getRestaurantsFromServer().flatMap {
            cache.getData()
                .map { ApiResponse(it, null) }
        }.onErrorResumeNext {e ->
            // fall back to cached data on API errors when the cache is not empty
            if (e is ApiException && cache.dataSync.isNotEmpty()) {
                cache.getData()
                    .map { ApiResponse(it, e) }
            } else {
                // Non-API errors, and API errors while the cache is empty, propagate unchanged.
                Single.error(e)
            }
        }
    }

    /**
     * Never fetches from the server, so this errors if the cache has not been filled yet or holds
     * no matching id.
     */
    fun getRestaurant(restaurantId : Long) : Single<Restaurant> {
        return cache.getData()
            .map { restaurants ->
                restaurants.find {  it.id == restaurantId }
                    ?: throw IllegalStateException("No restaurant with id $restaurantId")
            }
    }


    fun getSingleRestaurant() : Single<Restaurant> {
        return cache.getData().flatMap { restaurants ->
            if (restaurants.isNotEmpty()) {
                Single.just(restaurants)
            } else {
                // Cache is empty, try to load restaurants from server
                getRestaurants().map { it.result }
            }
        }.flatMap { restaurants ->
            if (restaurants.isNotEmpty()) {
                Single.just(restaurants.first())
            } else {
                // Reached only when both the cache and the server returned an empty list.
                Single.error(ApiException(ApiError.UNKNOWN_ERROR))
            }
        }
    }
}
