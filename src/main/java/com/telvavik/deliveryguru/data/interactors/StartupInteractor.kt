/*
 * Loads startup configuration from the API, saves it into Prefs and the repositories, and reports
 * the outcome as a Completable. updateData saves each successful response before it checks the
 * client status, so a blocked client's data is still stored. Failures other than a block are
 * turned into success when navigation items are already cached, so the app runs on earlier data.
 */
package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.StartupResponse
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.entity.ClientStatus
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ResourceManager
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class StartupInteractor @Inject constructor(
        private val api: ApiService,
        private val regionRepository: RegionRepository,
        private val feedbackRepository: FeedbackRepository,
        private val resourceManager: ResourceManager
) {

    fun updateData(): Completable {
        return ApiUtils.wrapApiCallSingle(api.startup())
                .flatMap {
                    save(it)
                    if (it.status == ClientStatus.BLOCKED) {
                        Single.error(ApiException(ApiError.CUSTOMER_BLOCKED))
                    } else {
                        Single.just(Empty)
                    }
                }
                .onErrorResumeNext {
                    Timber.e(it)
                    // The block error raised in flatMap also arrives here. It must be rethrown
                    // before the cache check, or cached data would turn it into success.
                    if (it is ApiException && it.error === ApiError.CUSTOMER_BLOCKED) {
                        Single.error(it)
                    } else if (hasCachedData()) {
                        Single.just(Empty)
                    } else {
                        Single.error(it)
                    }
                }
                .ignoreElement()
    }

    private fun save(startup: StartupResponse) {
        Prefs.navigationItems = startup.navigationMenu
        Prefs.isSingleRestaurant = startup.isSingleRestaurant
        regionRepository.setRegions(startup.regions)
        feedbackRepository.setReasons(startup.feedbackReasons)
        // A default region is applied only when no region id is stored yet, and it is then marked
        // unconfirmed.
        if (!Prefs.contains("REGION_ID")) {
            regionRepository.setRegionId(startup.defaultRegionId)
            Prefs.isRegionConfirmed = false
        }
        Prefs.authMethodType = startup.authMethodType
        val language = startup.language
        // An unsupported server language falls back to "en". The default Locale and the resource
        // manager are set from Prefs.locale afterwards, so they follow the language stored here.
        if (Prefs.SUPPORTED_LANGUAGES.contains(language)) {
            Prefs.language = language
        } else {
            Prefs.language = "en"
        }
        Locale.setDefault(Prefs.locale)
        resourceManager.setLocale(Prefs.locale)
        // The person count is enabled unless the server lists "number_of_persons" among its hidden
        // fields.
        Prefs.personCountEnabled = !startup.hiddenFields.contains("number_of_persons")
    }

    /**
     * Non-null navigation items are taken as evidence of earlier saved startup data.
     */
    private fun hasCachedData(): Boolean {
        return Prefs.navigationItems != null
    }
}
