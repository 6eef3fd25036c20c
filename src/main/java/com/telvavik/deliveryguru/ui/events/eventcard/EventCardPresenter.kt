/*
 * Loads one event by id for the event card screen. The view is told to show loading first, then
 * the repository call runs on the io scheduler and its result reaches the view on the main thread,
 * as data or as a mapped error. The presenter registers itself as the attachment task before the
 * request and clears that task in both callbacks.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.utils.ErrorMapper
import com.telvavik.deliveryguru.utils.AppSchedulers
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class EventCardPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val appSchedulers: AppSchedulers,
    private val errorMapper: ErrorMapper
) : BaseMoxyPresenter<EventCardMvpView>() {

    fun loadEvent(id: Int) {
        // The task is set before the request starts and removed on success or failure, so it stays
        // set only while this request is outstanding.
        setAttachmentTask { loadEvent(id) }
        viewState.showLoading()
        val subscription = eventsRepository.getEvent(id)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                {
                    removeAttachmentTask()
                    viewState.showData(it)
                },
                {
                    // The raw throwable is logged, but the view gets only what errorMapper makes
                    // of it.
                    Timber.e(it)
                    removeAttachmentTask()
                    viewState.showError(errorMapper.mapThrowable(it))
                }
            )

        // The subscription goes to unsubscribeOnDetach.
        subscription.unsubscribeOnDetach()
    }
}
