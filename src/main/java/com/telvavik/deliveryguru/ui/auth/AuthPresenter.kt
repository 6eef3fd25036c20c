/*
 * Drives phone authentication. requestCode sends the phone and keeps the server's response,
 * confirmPhone submits that response's id with the entered code and then refreshes region
 * settings, and loadDeliveryConditionsUrl fetches a link for the current region. Each request
 * blocks the UI, works on the io scheduler, and on the main thread unblocks it before reporting
 * through viewState. SMS codes arriving from the repository are forwarded to the view.
 */
package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.RxUtils

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class AuthPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val regionSettingsInteractor: RegionSettingsInteractor,
    private val authRepository: AuthRepository,
    private val regionRepository: RegionRepository
) : BaseMoxyPresenter<AuthMvpView>() {

    /**
     * Starts already disposed so the first requestCode can call dispose unconditionally.
     */
    private var codeRequestDisposable: Disposable = Disposables.disposed()
    private var authRequestResponse: AuthRequestResponse? = null
    private var phone: String? = null

    override fun attachView(view: AuthMvpView) {
        super.attachView(view)

        // A new subscription is made on every attach, and its lifetime is handed to
        // unsubscribeOnDetach.
        authRepository.smsCodeObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.onSmsCodeReceived(it) }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }

    fun requestCode(phone: String) {
        this.phone = phone
        // Cancels a request still in flight so that only the newest phone's response updates the
        // stored state and the view.
        codeRequestDisposable.dispose()
        viewState.blockUi()
        codeRequestDisposable = authRepository.requestAuth(phone)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                authRequestResponse = it
                viewState.unblockUi()
                viewState.onCodeRequestSuccess(it)
            }, {
                Timber.e(it)
                viewState.unblockUi()
                viewState.onCodeRequestError(it)
                if (it is ApiException)
                    Analytics.logAuthFormError(it)
            })
            .unsubscribeOnDetach()
    }

    fun confirmPhone(name: String, code: String, timerValue: String) {
        // Both values come from requestCode; calling this before a successful code request throws
        // IllegalStateException.
        val phone = phone ?: throw IllegalStateException()
        val authRequestResponse = authRequestResponse ?: throw IllegalStateException()
        viewState.blockUi()
        authRepository.confirmPhone(authRequestResponse.id, phone, name, code)
            .flatMapSingle { regionSettingsInteractor.updateSettings().toSingleDefault(Empty) }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
                viewState.onPhoneConfirmed()
                Analytics.logAuthFinished(timerValue)
            }, {
                Timber.e(it)
                viewState.unblockUi()
                viewState.onPhoneConfirmationError(it)
                if (it is ApiException)
                    Analytics.logAuthCodeFormError(it)
            })
            .unsubscribeOnDetach()
    }

    fun loadDeliveryConditionsUrl() {
        viewState.blockUi()
        regionRepository.currentRegion
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
                // A region without a link yields an empty string; a failure only unblocks the UI
                // and sends no callback.
                viewState.onDeliveryConditionsUrlLoaded(it.deliveryConditionsUrl ?: "")
            }, {
                Timber.e(it)
                viewState.unblockUi()
            })
            .unsubscribeOnDetach()
    }
}
