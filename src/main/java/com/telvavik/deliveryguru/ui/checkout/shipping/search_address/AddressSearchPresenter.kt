/*
 * Runs a debounced address lookup for shipping checkout. Each call to search cancels the previous
 * chain, waits 500 ms on the computation scheduler, loads the current region, then geocodes the
 * typed text within that region's bounding box. Results or errors are sent to the view state on
 * the main thread. searchDisposable holds the single pending chain and is disposed again in
 * detachView.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class AddressSearchPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val regionRepository: RegionRepository,
        private val geoCoderRepository: GeoCoderRepository,
) : BaseMoxyActivityPresenter<AddressSearchMvpView>() {

    /**
     * Starts out already disposed, so the first search and an early detachView can call dispose
     * without a null check.
     */
    private var searchDisposable: Disposable = Disposables.disposed()

    override fun detachView(view: AddressSearchMvpView) {
        super.detachView(view)
        // Stops any pending chain, so no result or error is pushed after the view detaches.
        searchDisposable.dispose()
    }

    fun search(text: String) {
        // Loading is shown before the old chain is cancelled, so the indicator stays up while the
        // new 500 ms wait runs.
        viewState.showLoading()
        // Only the latest text reaches the geocoder, because each keystroke restarts the timer;
        // typing "ab" quickly cancels the "a" request.
        searchDisposable.dispose()
        // Debounce: wait before querying so fast typing doesn't fire a request per keystroke
        searchDisposable = Observable.timer(500, TimeUnit.MILLISECONDS, appSchedulers.computation())
                .flatMapSingle {
                    regionRepository.currentRegion
                }
                .flatMapSingle { region: Region ->
                    geoCoderRepository.getAddress(text, region.boundingBox ?: "")
                }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.onSearchResults(it)
                }, {
                    Timber.e(it)
                    viewState.onError(it)
                })
    }

}
