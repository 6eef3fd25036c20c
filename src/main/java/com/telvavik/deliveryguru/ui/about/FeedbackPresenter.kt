/*
 * Drives the feedback screen. loadData fetches the current region and the feedback reasons
 * together and passes the reasons to the view. sendFeedback then looks up the chosen reason's code
 * and posts the feedback with the attached URIs and a device snapshot. The region and reasons are
 * cached in fields that sendFeedback and createSystemInfo read later, so loadData must succeed
 * first. Attachment URIs build up through addAttachmentUri and removeAttachmentUri, work runs on
 * the io scheduler and results arrive on the main thread.
 */
package com.telvavik.deliveryguru.ui.about

import android.net.Uri
import android.os.Build
import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

@InjectViewState
class FeedbackPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val regionRepository: RegionRepository,
    private val feedbackRepository: FeedbackRepository
) :
    BaseMoxyPresenter<FeedbackMvpView>() {

    /**
     * Only set by a successful loadData; sendFeedback reads it, so calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reasons: List<FeedbackReason>
    private var region: Region? = null
    private val attachmentUris = ArrayList<Uri>()
    /**
     * Starts already disposed, so cancelFeedbackRequest does nothing before the first send; each
     * sendFeedback replaces it.
     */
    private var feedbackDisposable: Disposable = Disposables.disposed()

    fun loadData() {
        setAttachmentTask { loadData() }
        val loadRegion = regionRepository.currentRegion
        val loadReasons = feedbackRepository.getFeedbackReasons()

        // zip emits only when both sources succeed; if either fails, the error branch runs and
        // region and reasons stay unset.
        val disposable = Single.zip(loadRegion, loadReasons, BiFunction { region: Region?, reasons: List<FeedbackReason> ->
            Pair(region, reasons)
        })
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ (region, reasons) ->
                removeAttachmentTask()
                this.region = region
                this.reasons = reasons
                viewState.onReasonsLoaded(reasons)
            }, { error ->
                Timber.e(error)
                removeAttachmentTask()
            })
        disposable.unsubscribeOnDetach()
    }

    fun cancelFeedbackRequest() {
        feedbackDisposable.dispose()
    }

    fun sendFeedback(feedback: Feedback) {
        viewState.blockUi()
        // Uses the code of the first reason whose title equals the selected title; if no title
        // matches, the code is null.
        val code = reasons.filter { it.title == feedback.reasonTitle }
            .map { it.code }
            .firstOrNull()
        feedback.reasonCode = code
        val disposable = feedbackRepository.sendFeedback(feedback, attachmentUris, createSystemInfo())
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
                viewState.onFeedbackSuccess()
            }, {
                Timber.e(it)
                // A failure only unblocks the UI; the view gets no separate error callback.
                viewState.unblockUi()
            })
        feedbackDisposable = disposable.unsubscribeOnDetach()

    }

    private fun createSystemInfo(): SystemInfoJson {
        val result = SystemInfoJson()
        // If the region has not loaded, the snapshot gets id 0 and an empty name.
        result.regionId = region?.id ?: 0L
        result.regionName = region?.name ?: ""
        result.uuid = Prefs.uuid
        result.deviceManufacturer = Build.MANUFACTURER
        result.screenScaleFactor = App.instance().resources.displayMetrics.density
        result.appVersion = "2.11.0"
        result.locale = Locale.getDefault().toString()
        result.deviceType = if (App.instance().resources.getBoolean(R.bool.is_tablet)) "tablet" else "phone"
        result.auid = Prefs.auid
        result.appPlatform = "android"
        result.osVersion = Build.VERSION.SDK_INT
        result.deviceModel = Build.MODEL
        result.appBuild = 6108
        Utils.getScreenSize(App.instance()).let {
            result.screenWidth = it.x
            result.screenHeight = it.y
        }
        return result
    }

    fun addAttachmentUri(uri: Uri) {
        attachmentUris.add(uri)
    }

    fun removeAttachmentUri(uri: Uri) {
        // If the same URI was added twice, one remove drops only one copy.
        attachmentUris.remove(uri)
    }
}
