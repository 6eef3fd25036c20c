/*
 * Static Rx helpers callable from Java. They pair two streams item by item, turn scrolling of a
 * list into "load more" signals, and supply ready-made logging and no-op callbacks for
 * subscriptions.
 */
package com.telvavik.deliveryguru.utils

import android.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

object RxUtils {
    @JvmStatic
    fun <S, T> zipInPair(first: Observable<S>, second: Observable<T>): Observable<Pair<S, T>> {
        // Pairs items by position: the first of each stream, then the second, and so on. The
        // result ends when either source ends.
        return Observable.zip(first, second) { o: S, o2: T -> Pair.create(o, o2) }
    }

    @JvmStatic
    fun loadMoreObservable(recyclerView: RecyclerView, pageSize: Int): Observable<Boolean> {
        // Signals on every scroll event near the end of the list, so it can emit many times in a
        // row. For example, with 40 items, a page size of 10 and a last visible position of 30, 40
        // <= 40 emits true. The list must use a LinearLayoutManager, since the cast is forced.
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val totalItemCount = recyclerView.layoutManager!!.itemCount
                    val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                    if (!emitter.isDisposed) {
                        if (totalItemCount <= visibleItemCount + pageSize) {
                            emitter.onNext(true)
                        }
                    }
                }
            })
        }
    }

    /**
     * @return Rx error Consumer emitting in to log
     */
    @JvmStatic
    fun <T : Throwable?> defaultError(): Consumer<T> {
        // Logs any error passed to it with Timber under the message "Error" instead of letting it
        // go unhandled.
        return Consumer { e: T -> Timber.e(e, "Error") }
    }

    @JvmStatic
    fun emptyAction(): Action {
        // For subscribe calls that need a completion callback that does nothing.
        return Action {}
    }

    @JvmStatic
    fun <T> emptyConsumer(): Consumer<T> {
        return Consumer {}
    }
}
