/*
 * Declares Retrofit calls to a geocoder: text search limited by a bounding box, and reverse lookup
 * of an address from coordinates, each returning a Single.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeReverseResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface GeoService {

    /**
     * Kotlin callers that leave out limit and osmTag send 20 and building.
     */
    @GET("geocoder")
    fun getAddressByQuery(@Query("q") q: String,
                          @Query("bbox") bbox: String,
                          @Query("limit") limit: Int = 20,
                          @Query("osm_tag") osmTag: String = "building")
            : Single<List<GeoCodeResponse>>

    @GET("geocoder/reverse")
    fun getAddress(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<GeoCodeReverseResponse>
}
