/*
 * Loads the current region through the repository, doing the work on the io scheduler and
 * delivering results on the main thread. Each subscription goes to unsubscribeOnDetach, and the
 * view gets results only through viewState calls: the region itself, or its delivery-conditions
 * link.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class NavigationActivityPresenter @Inject constructor(private val appSchedulers: AppSchedulers,
                                                      private val regionRepository: RegionRepository
)
    : BaseMoxyActivityPresenter<NavigationActivityMvpView>() {

    /**
     * Registers attachment task 100 before subscribing. Both the success and the error callback
     * remove it, so the task is cleared however the load ends.
     */
    fun loadCurrentRegion() {
        // 100 is the id of the pending attachment task that retries this load
        setAttachmentTask(100, { loadCurrentRegion() })

        regionRepository.currentRegion
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .apply {
                    val disposable = subscribe(
                            { region: Region ->
                                removeAttachmentTask(100)
                                viewState.onCurrentRegionLoaded(region)
                            },
                            { error: Throwable ->
                                Timber.e(error)
                                removeAttachmentTask(100)
                            }
                    )
                    disposable.unsubscribeOnDetach()
                }
    }

    /**
     * Blocks the UI for the whole request. Both callbacks unblock it, so a failed load does not
     * leave the screen blocked.
     */
    fun loadDeliveryConditionsUrl() {
        viewState.blockUi()

        regionRepository.currentRegion
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .apply {
                    val disposable = subscribe(
                            { region: Region ->
                                viewState.unblockUi()
                                // A null deliveryConditionsUrl reaches the view as an empty
                                // string, so onDeliveryConditionsUrlLoaded never receives null.
                                viewState.onDeliveryConditionsUrlLoaded(region.deliveryConditionsUrl ?: "")
                            },
                            { error: Throwable ->
                                Timber.e(error)
                                viewState.unblockUi()
                            }
                    )
                    disposable.unsubscribeOnDetach()
                }
    }

}
