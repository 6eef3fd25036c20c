// Stand-in for androidx.paging:paging-rxjava2's PagingRx: a Pager's stream of PagingData as a Flowable.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Flowable
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlowable

/**
 * Kotlin code reaches the real library's version as the Pager.flowable extension property instead.
 */
object PagingRx {
    @JvmStatic
    fun <Key : Any, Value : Any> getFlowable(pager: Pager<Key, Value>): Flowable<PagingData<Value>> =
        pager.flow.conflate().asFlowable()
}
