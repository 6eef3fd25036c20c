/*
 * Loads the current region and deletes saved cards, reporting results to the view through
 * viewState. Both chains do their work on the io scheduler and deliver on the main thread. Each
 * subscription is tied to detach via unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.models.CardModel
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class PaymentMethodPresenter @Inject constructor(
  private val appSchedulers: AppSchedulers,
  private val regionRepository: RegionRepository,
  private val api: ApiService
) : BaseMoxyPresenter<PaymentMethodMvpView>() {
  fun loadRegion() {
    // Registers this method as the attachment task. Both the success and error paths remove it
    // again.
    setAttachmentTask { loadRegion() }

    val region = regionRepository.currentRegion
        .subscribeOn(appSchedulers.io())
        .observeOn(appSchedulers.mainThread())

    val subscription = region
        .subscribe({
          removeAttachmentTask()
          viewState.onRegionLoaded(it)
        },
            { e: Throwable ->
              Timber.e(e)
              removeAttachmentTask()
            })

    subscription.unsubscribeOnDetach()
  }

  fun deleteCard(cardId: String) {
    val deleteCard = api.deleteCard(CardModel(cardId))
        .subscribeOn(appSchedulers.io())
        .observeOn(appSchedulers.mainThread())

    val subscription = deleteCard
        .subscribe({
          // Runs only after the server call succeeds. Deleting id "b" from cards a, b, c stores a
          // and c; an id that matches no card leaves the list unchanged but still reports success.
          val cards = Prefs.userCards.filter { it.id != cardId }
          Prefs.userCards = cards
          viewState.cardDeletedSuccess(cardId)
        },
            { e: Throwable ->
              Timber.e(e)
              // On failure Prefs.userCards is left untouched, so the local list still contains the
              // card.
              viewState.cardDeleteError()
            })

    subscription.unsubscribeOnDetach()
  }
}
