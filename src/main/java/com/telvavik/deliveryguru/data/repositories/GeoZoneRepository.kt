/*
 * Exposes three geozone lookups, by point, all zones and zones of the current region, each as one
 * wrapped API call with no caching.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.GeoZonesResponse
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import io.reactivex.Single
import javax.inject.Inject

class GeoZoneRepository @Inject constructor(
    private val api: ApiService
) {

    fun getGeoZoneByLocation(latitude: Double, longitude: Double): Single<GeozoneResponse> {
        return ApiUtils.wrapApiCallSingle(api.getGeozoneByLocation(latitude, longitude))
    }

    fun allGeoZones(): Single<GeoZonesResponse> {
        return ApiUtils.wrapApiCallSingle(api.getAllGeoZones())
    }

    /**
     * No region is passed, so the request itself carries no region argument.
     */
    fun currentRegionGeoZones(): Single<GeoZonesResponse> {
        return ApiUtils.wrapApiCallSingle(api.getCurrentRegionGeoZones())
    }
}
