/*
 * Runs logout and account deletion through AuthRepository, subscribing on the io scheduler and
 * delivering results on the main thread to the view state. Each subscription is registered with
 * unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.settings

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class SettingsContactPresenter @Inject constructor(
    private val authRepository: AuthRepository
) : BaseMoxyActivityPresenter<SettingsContactMvpView>() {

    fun logout() {
        // Logout does not block the UI, and its errors go to RxUtils.defaultError rather than to
        // viewState.onError.
        val sub = authRepository.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.onLogoutSuccess() },
                RxUtils.defaultError()
            )
        sub.unsubscribeOnDetach()
    }

    fun deleteAccount() {
        // The UI is blocked before the request starts, and both outcomes unblock it before
        // reporting to the view.
        viewState.blockUi()
        val sub = authRepository.deleteAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Unblocking comes first because onLogoutSuccess closes the screen.
                    viewState.unblockUi()
                    viewState.onLogoutSuccess()
                },
                { e ->
                    Timber.e(e)
                    viewState.unblockUi()
                    viewState.onError(e)
                },
            )

        sub.unsubscribeOnDetach()
    }

}
