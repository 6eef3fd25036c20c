/*
 * Drives the bonus history screen. loadData checks authorization and then starts two independent
 * requests: region settings for the points balance, and a page of point history. Both run on the
 * io scheduler and deliver to the view state on the main thread. Each request registers itself
 * with setAttachmentTask before starting and clears that task when the request ends, whether it
 * succeeds or fails.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.BonusPointsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class BonusPointsHistoryPresenter @Inject constructor(
        private val authRepository: AuthRepository,
        private val regionSettingsInteractor: RegionSettingsInteractor,
        private val appSchedulers: AppSchedulers,
        private val bonusPointsRepository: BonusPointsRepository
) : BaseMoxyActivityPresenter<BonusPointsHistoryMvpView>() {

    /**
     * Advances only on success, so a failed page is requested again with the same number on the
     * next call.
     */
    private var nextPage: Int = 1
    /**
     * Starts already disposed, so the dispose calls in loadNextPage and detachView need no null
     * check.
     */
    private var pageDisposable: Disposable = Disposables.disposed()

    override fun detachView(view: BonusPointsHistoryMvpView) {
        super.detachView(view)
        pageDisposable.dispose()
    }

    fun loadData() {
        // An unauthorized user gets the login view, and no request starts.
        if (!authRepository.isAuthorized) {
            viewState.showLoginView()
            return
        }

        viewState.showContentView()
        loadBonuses()
        loadNextPage()
    }

    private fun loadBonuses() {
        setAttachmentTask(task = { loadBonuses() })
        regionSettingsInteractor.updateSettings()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    removeAttachmentTask()
                    // Success and error both read the amount from Prefs.regionSettings, so after a
                    // failure the view shows the previously stored value.
                    viewState.setBonusAmount(Prefs.regionSettings.client.points)
                }, {
                    Timber.e(it)
                    removeAttachmentTask()
                    viewState.setBonusAmount(Prefs.regionSettings.client.points)
                })
                .unsubscribeOnDetach()
    }

    fun loadNextPage() {
        // The TASK_PAGE key keeps this task separate from the one loadBonuses registers without a
        // key.
        setAttachmentTask(TASK_PAGE, task = { loadNextPage() })
        // Disposing the previous subscription leaves one page request in flight, so overlapping
        // calls cannot both increment nextPage.
        pageDisposable.dispose()
        pageDisposable = bonusPointsRepository.getPointHistories(PAGE_SIZE, nextPage)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    removeAttachmentTask(TASK_PAGE)
                    nextPage++
                    viewState.onItemsLoaded(it.pointHistories)
                    // Only an empty page ends paging. For example, pages of 20, 7 and then 0 items
                    // trigger onLastPageLoaded only after the third, empty page.
                    if (it.pointHistories.isEmpty()) {
                        viewState.onLastPageLoaded()
                    }
                }, {
                    Timber.e(it)
                    removeAttachmentTask(TASK_PAGE)
                })

    }

    companion object {
        private const val TASK_PAGE = 1

        private const val PAGE_SIZE = 20
    }
}
