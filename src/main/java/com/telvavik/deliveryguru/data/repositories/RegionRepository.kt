/*
 * Stores regions in a file-backed cache and works out the current region from a temporary id, if
 * set, or else the id saved in Prefs. The temporary id wins until applyTempRegionId saves it or it
 * is set to null. Only setRegions emits, so currentRegionObservable re-resolves on new region data
 * but not on id changes.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionRepository @Inject constructor(
        cacheFactory: DataFileCacheFactory,
) {

    private val cache: DataFileCache<List<Region>> = cacheFactory.create("regions",
            Types.newParameterizedType(List::class.java, Region::class.java), emptyList())

    private val regionsChangedSubject = PublishSubject.create<Empty>()

    private var tempRegionId: Long? = null

    fun setRegions(response: List<Region>) {
        cache.setData(response)
        regionsChangedSubject.onNext(Empty)
    }

    fun getRegions(): Single<List<Region>> = cache.getData()

    /**
     * If no cached region has the current id, returns a Region built from that id alone.
     */
    val currentRegion: Single<Region> get() = getRegions().map { regions ->
        regions.firstOrNull { it.id == currentRegionId() } ?: Region(currentRegionId())
    }

    fun setRegionId(id: Long) {
        Prefs.regionId = id
    }

    fun setTempRegionId(id: Long?) {
        tempRegionId = id
    }

    fun currentRegionId(): Long = tempRegionId ?: Prefs.regionId

    /**
     * With no temporary id, Prefs stays unchanged; the temporary id is cleared either way.
     */
    fun applyTempRegionId() {
        tempRegionId?.let {
            setRegionId(it)
        }
        setTempRegionId(null)
    }

    /**
     * startWith gives a new subscriber the current region at once; each emission reads the cache
     * again.
     */
    fun currentRegionObservable(): Observable<Region> =
            regionsChangedSubject.startWith(Empty).flatMapSingle { currentRegion }

}
