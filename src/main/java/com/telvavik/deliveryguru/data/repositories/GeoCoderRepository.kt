/*
 * Wraps the geocoding service for reverse lookup by coordinates and forward lookup by a text query
 * limited to a bounding box. It gets the service from ApiServiceFactory on each call rather than
 * through injection.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeReverseResponse
import io.reactivex.Single
import javax.inject.Inject

class GeoCoderRepository @Inject constructor() {
    fun getAddress(latitude: Double, longitude: Double): Single<GeoCodeReverseResponse> {
        return ApiUtils.wrapApiCallSingle(
            ApiServiceFactory.getGeoService().getAddress(latitude, longitude)
        )
    }

    /**
     * bbox is passed through as a string and is not parsed or checked here.
     */
    fun getAddress(query: String, bbox: String): Single<List<GeoCodeResponse>> {
        return ApiUtils.wrapApiCallSingle(
            ApiServiceFactory.getGeoService().getAddressByQuery(query, bbox)
        )
    }
}
