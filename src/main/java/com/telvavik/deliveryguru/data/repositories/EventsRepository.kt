/*
 * Builds event requests for news or promo actions, fetches single events, and exposes a paged
 * Flowable whose pager builds EventPagingSource instances from this repository. Every API call
 * here passes through ApiUtils.wrapApiCallSingle.
 */
package com.telvavik.deliveryguru.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.PagingRx
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.data.api.models.events.EventRequest
import com.telvavik.deliveryguru.data.api.models.events.EventsResponse
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventsRepository @Inject constructor(
    private val api: ApiService
) {

    fun getNews(page: Int, pageSize: Int): Single<EventsResponse> {
        val request = EventRequest(EventRequest.TYPE.NEWS, page = page, pageSize = pageSize)
        return getEvents(request)
    }

    fun getActions(page: Int, pageSize: Int): Single<EventsResponse> {
        val eventRequest =
            EventRequest(EventRequest.TYPE.PROMOACTION, page = page, pageSize = pageSize)
        return getEvents(eventRequest)
    }

    /**
     * The type's string form is lowercased with Locale.ROOT, so the sent value does not depend on
     * the device locale (for example the Turkish dotless i).
     */
    private fun getEvents(eventRequest: EventRequest): Single<EventsResponse> {
        return ApiUtils.wrapApiCallSingle(
            api.getEvents(
                eventRequest.type.toString().lowercase(Locale.ROOT),
                eventRequest.page,
                eventRequest.pageSize
            )
        )
    }

    fun getEvent(id: Int): Single<Event> {
        // Only the event inside the response wrapper is passed on.
        return ApiUtils.wrapApiCallSingle(api.getEvent(id)).map { it.event }
    }

    fun getEventsPaging(isNews: Boolean): Flowable<PagingData<Event>> {
        // The first load and later pages both ask for 20 items, so the source always gets a
        // loadSize of 20. Without placeholders the list grows only as pages arrive. The factory
        // lambda hands this repository to the source, which uses getNews and getActions for its
        // requests.
        return PagingRx.getFlowable(
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                pagingSourceFactory = { EventPagingSource(isNews, this@EventsRepository) }
            )
        )
    }
}
