/*
 * Keeps the applied promo codes in memory, checks codes with the server against an items price,
 * and signals each change through a subject. Clearing, deleting, saving and revalidating each swap
 * in a new list and then emit, so observers should read getPromoCodes again after each emission.
 * invalidatePromoCodes rechecks every stored code against the cart's current items price and keeps
 * only those that pass.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.PromoCode
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.formatPriceForServer

import dagger.Lazy

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromoCodesRepository @Inject constructor(
    private val api: ApiService,
    private val cartManager: Lazy<CartManager>,
) {

    /**
     * Volatile, and always replaced with a new list rather than changed in place, so readers get a
     * whole list.
     */
    @Volatile private var promoCodes: List<PromoCode> = emptyList()

    private val promoCodesChangedSubject = PublishSubject.create<Empty>()

    fun getPromoCodes(): List<PromoCode> = promoCodes
    fun validateCode(code: String, itemsPrice: BigDecimal): Single<PromoCode> =
        ApiUtils.wrapApiCallSingle(api.validatePromoCode(code, itemsPrice.formatPriceForServer())).map { it.promoCode }

    fun clear() {
        promoCodes = emptyList()
        promoCodesChangedSubject.onNext(Empty)
    }

    fun deleteCode(code: String) {
        promoCodes = promoCodes.filter { it.code != code }
        promoCodesChangedSubject.onNext(Empty)
    }

    fun save(promoCode: PromoCode) {
        promoCodes = promoCodes + promoCode
        promoCodesChangedSubject.onNext(Empty)
    }

    fun promoCodesChangedObservable(): Observable<Empty> = promoCodesChangedSubject
    /**
     * Uses equality, so with a maximum of 2 this is true at exactly 2 codes and false at 3.
     */
    fun hasMaxPromoCodeCount(): Boolean = promoCodes.size == Prefs.regionSettings.promoCodesSettings.maxPromoCodes

    fun invalidatePromoCodes(): Completable {
        // The cart manager is only resolved here, at call time, through the lazy provider.
        val itemsPrice = cartManager.get().itemsPrice()
        // Placeholder for codes that failed validation; filtered out of the results
        val errorPromoCode = PromoCode()
        // Merged validations run together and finish in any order, so the new list may be
        // reordered; a failing call becomes the placeholder and does not fail the whole batch.
        return Single.merge(promoCodes.map { promoCode -> validateCode(promoCode.code, itemsPrice).onErrorReturn { errorPromoCode } })
            .toList()
            .doOnSuccess { newCodes ->
                promoCodes = newCodes.filter { it != errorPromoCode }
                // With no stored codes the list stays empty, but this still emits.
                promoCodesChangedSubject.onNext(Empty)
            }
            .ignoreElement()
    }

}
