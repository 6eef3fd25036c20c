/*
 * Supplies CartPresenter instances to Dagger from six providers: a cart manager, app schedulers, a
 * repeat-order interactor, promo code and region repositories, and a cart validation interactor.
 * The constructor and create only store the providers, so nothing is resolved until get is called.
 * get resolves all six in that order and passes them to newInstance, which calls the presenter
 * constructor with the same order. Each get call yields a new presenter.
 */
package com.telvavik.deliveryguru.ui.cart;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor;
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * RepeatOrderInteractor lives in this package and needs no import;
   * RepeatOrderInteractor_Factory, also in this package, implements Dagger's Factory and can serve
   * as this provider.
   */
  private final Provider<RepeatOrderInteractor> repeatOrderInteractorProvider;

  private final Provider<PromoCodesRepository> promoCodesRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<CartValidationInteractor> cartValidationInteractorProvider;

  public CartPresenter_Factory(Provider<CartManager> cartManagerProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<RepeatOrderInteractor> repeatOrderInteractorProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<CartValidationInteractor> cartValidationInteractorProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.repeatOrderInteractorProvider = repeatOrderInteractorProvider;
    this.promoCodesRepositoryProvider = promoCodesRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.cartValidationInteractorProvider = cartValidationInteractorProvider;
  }

  @Override
  public CartPresenter get() {
    // Providers are resolved left to right, so if one throws, the later ones are never asked and
    // no presenter is built.
    return newInstance(cartManagerProvider.get(), appSchedulersProvider.get(), repeatOrderInteractorProvider.get(), promoCodesRepositoryProvider.get(), regionRepositoryProvider.get(), cartValidationInteractorProvider.get());
  }

  public static CartPresenter_Factory create(Provider<CartManager> cartManagerProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<RepeatOrderInteractor> repeatOrderInteractorProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<CartValidationInteractor> cartValidationInteractorProvider) {
    return new CartPresenter_Factory(cartManagerProvider, appSchedulersProvider, repeatOrderInteractorProvider, promoCodesRepositoryProvider, regionRepositoryProvider, cartValidationInteractorProvider);
  }

  /**
   * Takes already resolved dependencies. Every parameter has a distinct type, so if this order
   * drifts from the CartPresenter constructor, compilation fails rather than wiring a value to the
   * wrong parameter.
   */
  public static CartPresenter newInstance(CartManager cartManager, AppSchedulers appSchedulers,
      RepeatOrderInteractor repeatOrderInteractor, PromoCodesRepository promoCodesRepository,
      RegionRepository regionRepository, CartValidationInteractor cartValidationInteractor) {
    return new CartPresenter(cartManager, appSchedulers, repeatOrderInteractor, promoCodesRepository, regionRepository, cartValidationInteractor);
  }
}
