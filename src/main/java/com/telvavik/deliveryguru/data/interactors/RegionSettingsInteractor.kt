/*
 * Fetches region settings from the API and stores the raw response in Prefs, so callers only see
 * completion or failure.
 */
package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class RegionSettingsInteractor @Inject constructor(private val api: ApiService) {

    fun updateSettings(): Completable {
        return ApiUtils.wrapApiCallSingle(api.getRegionSettings())
            .flatMap { json -> 
                Timber.d("json = %s", json)
                // Prefs is written before completion, so subscribers can read the new settings
                // once it completes. An API error skips this write and leaves earlier settings in
                // place.
                Prefs.regionSettings = json
                Single.just(Empty)
            }
            .ignoreElement()
    }
}
