/*
 * Loads paged news or promo events from EventsRepository and hands each PagingData to the view on
 * the main thread via viewState.
 */
package com.telvavik.deliveryguru.ui.events

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class EventsPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val appSchedulers: AppSchedulers
) :
    BaseMoxyPresenter<EventsMvpView>() {

    fun loadData(isNews: Boolean) {
        // Registers this same call as the attachment task; both the success and the error path
        // remove it.
        setAttachmentTask { loadData(isNews) }

        val disposable = eventsRepository
            .getEventsPaging(isNews)
            .observeOn(appSchedulers.mainThread())
            .subscribe({ data ->
                removeAttachmentTask()
                // Going through viewState queues the data even when no view is attached.
                viewState.onDataLoaded(data)
            }, { e ->
                Timber.e(e)
                removeAttachmentTask()
            })

        // The subscription is handed to the base presenter, tied to view detach.
        disposable.unsubscribeOnDetach()
    }

}
