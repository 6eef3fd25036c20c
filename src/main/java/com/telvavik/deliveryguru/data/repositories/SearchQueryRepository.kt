/*
 * Keeps a file-backed history of search query strings, capped at MAX_SEARCH_QUERIES_COUNT and
 * returned newest first. addSearchQuery reads the sorted history, then either refreshes the
 * timestamp of a matching entry or appends a new one, and writes the list back.
 * deleteSearchQueries replaces the history with an empty list.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.entity.ItemSearchQuery
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchQueryRepository @Inject constructor( cacheFactory: DataFileCacheFactory) {

    companion object {
        const val MAX_SEARCH_QUERIES_COUNT = 10
    }

    private val cache : DataFileCache<List<ItemSearchQuery>> = run {
        val type = Types.newParameterizedType(List::class.java, ItemSearchQuery::class.java)
        val emptyValue = emptyList<ItemSearchQuery>()
        cacheFactory.create<List<ItemSearchQuery>>("search_queries", type, emptyValue)
    }


    fun getSearchQueries() : Single<List<ItemSearchQuery>> {
        // Newest first; addSearchQuery relies on this order so that removeLast drops the oldest
        // entry.
        return cache.getData()
            .map { it.sortedByDescending { it.timestamp } }
    }


    fun deleteSearchQueries() : Completable {
        return Completable.fromCallable{
            cache.setData(emptyList())
        }
    }


    fun addSearchQuery(query : String) : Single<ItemSearchQuery> {
        return getSearchQueries().map { queries ->
            val existing = queries.find { it.query == query }
            if (existing != null) {
                // Mutates the entry in place and saves the list unsorted; reads re-sort it by
                // timestamp.
                existing.timestamp = System.currentTimeMillis()
                cache.setData(queries)
                existing
            } else {
                // Add new query. If we have too much queries, remove the oldest one.
                val list = queries.toMutableList()
                // With 10 stored queries, the oldest is removed and the new one appended, leaving
                // 10.
                if (queries.size >= MAX_SEARCH_QUERIES_COUNT) {
                    list.removeLast()
                }
                ItemSearchQuery().also {
                    it.query = query
                    it.timestamp = System.currentTimeMillis()
                    // Appended at the end, so the stored order is not newest first until the next
                    // read sorts it.
                    list.add(it)
                    cache.setData(list)
                }
            }
        }
    }
}
