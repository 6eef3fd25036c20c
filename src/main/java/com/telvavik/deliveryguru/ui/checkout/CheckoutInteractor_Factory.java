/*
 * Builds CheckoutInteractor instances for Dagger. The factory holds four providers and resolves
 * none of them until get() is called. At that point it pulls one value from each provider and
 * hands all four to newInstance, which calls the CheckoutInteractor constructor. create is a
 * static alternative to the constructor. newInstance lets a caller that already holds the four
 * dependencies skip the providers.
 */
package com.telvavik.deliveryguru.ui.checkout;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor;
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutInteractor_Factory implements Factory<CheckoutInteractor> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched when the factory is
   * built.
   */
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<PromoCodesRepository> promoCodesRepositoryProvider;

  private final Provider<CartValidationInteractor> cartValidationInteractorProvider;

  private final Provider<ApiService> apiProvider;

  public CheckoutInteractor_Factory(Provider<CartManager> cartManagerProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<CartValidationInteractor> cartValidationInteractorProvider,
      Provider<ApiService> apiProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.promoCodesRepositoryProvider = promoCodesRepositoryProvider;
    this.cartValidationInteractorProvider = cartValidationInteractorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckoutInteractor get() {
    // Nothing is cached: each call invokes all four providers again and constructs a fresh
    // CheckoutInteractor, passing values in newInstance's parameter order.
    return newInstance(cartManagerProvider.get(), promoCodesRepositoryProvider.get(), cartValidationInteractorProvider.get(), apiProvider.get());
  }

  public static CheckoutInteractor_Factory create(Provider<CartManager> cartManagerProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<CartValidationInteractor> cartValidationInteractorProvider,
      Provider<ApiService> apiProvider) {
    return new CheckoutInteractor_Factory(cartManagerProvider, promoCodesRepositoryProvider, cartValidationInteractorProvider, apiProvider);
  }

  public static CheckoutInteractor newInstance(CartManager cartManager,
      PromoCodesRepository promoCodesRepository, CartValidationInteractor cartValidationInteractor,
      ApiService api) {
    return new CheckoutInteractor(cartManager, promoCodesRepository, cartValidationInteractor, api);
  }
}
