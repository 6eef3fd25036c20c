/*
 * Adapts the events repository to Paging 3 through RxJava2. The pager calls loadSingle with a page
 * number, and loadPage picks news or promo actions by isNews and runs the request on the io
 * scheduler. The response then becomes a Page with neighbour keys, or an Error. Page numbers start
 * at 1.
 */
package com.telvavik.deliveryguru.data.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.data.api.models.events.EventsResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EventPagingSource(
    private val isNews: Boolean,
    private val eventsRepository: EventsRepository
) : RxPagingSource<Int, Event>() {
    override fun getRefreshKey(state: PagingState<Int, Event>): Int? {
        // Rebuilds the number of the page nearest the anchor from a neighbour key: prevKey 3 gives
        // 4, or with no prevKey, nextKey 2 gives 1. With no anchor it returns null, so loadSingle
        // starts again from page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Event>> {
        // A null key on the first load means page 1.
        val pageIndex = params.key ?: 1

        // Page 1 gets no previous key. An empty result gets no next key, which ends appending, so
        // 5 events on page 3 still ask for page 4. Failures become LoadResult.Error instead of
        // ending the stream.
        return loadPage(pageIndex, params.loadSize)
            .map<LoadResult<Int, Event>> { result ->
                LoadResult.Page(
                    result.events,
                    if (pageIndex > 1) pageIndex - 1 else null,
                    if (result.events.isNotEmpty()) pageIndex + 1 else null
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    private fun loadPage(page: Int, pageSize: Int): Single<EventsResponse> {
        val result = when {
            isNews -> eventsRepository.getNews(page, pageSize)
            else -> eventsRepository.getActions(page, pageSize)
        }

        // Запрос выполняется в фоновом потоке (Schedulers.io).

        return result.subscribeOn(Schedulers.io())
    }
}
