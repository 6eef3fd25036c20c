/*
 * getBanners fetches promotions from the server, saves their banners to a file cache and returns
 * them with no error attached. When the call fails with an ApiException and the cache holds
 * banners, it returns the cached list together with that error. An empty cache, or any other kind
 * of error, lets the error through.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.FileCacheNames
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Menu banners from the server, kept in the "banners" file cache for when the server fails.
 */
@Singleton
class BannersRepository @Inject constructor(
    private val api: ApiService,
    cacheFactory: DataFileCacheFactory
) {
    /**
     * newParameterizedType describes List<Banner> as a Type, so the cache can read the stored file
     * back as a list of banners.
     */
    private val cache: DataFileCache<List<Banner>> = cacheFactory.create(
        FileCacheNames.BANNERS,
        Types.newParameterizedType(List::class.java, Banner::class.java),
        emptyList()
    )

    /**
     * The server's banners, written to the cache first; on an ApiException with banners in the
     * cache, the cached ones with the error attached.
     */
    fun getBanners(): Single<ApiResponse<List<Banner>>> {
        return ApiUtils.wrapApiCallSingle(api.getPromotions())
            .map {
                // Every successful answer overwrites the cache, even an empty list. A later
                // failure then finds nothing cached and passes the error on.
                cache.setData(it.banners)
                ApiResponse(it.banners, null)
            }
            .onErrorResumeNext { e ->
                if (e is ApiException && cache.dataSync.isNotEmpty()) {
                    // dataSync is read only to decide; the list actually returned comes from
                    // getData.
                    cache.getData().map { ApiResponse(it, e) }
                } else {
                    Single.error(e)
                }
            }
    }
}
