/*
 * Supplies CheckoutPresenter instances to Dagger from ten providers. Construction is deferred: the
 * constructor and create only store the providers. Each get() resolves all ten in field order and
 * passes them to newInstance, which calls the presenter constructor directly. Every call yields a
 * new presenter. Whether its dependencies are shared with other presenters depends only on what
 * each provider returns.
 */
package com.telvavik.deliveryguru.ui.checkout;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.interactors.StartupInteractor;
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.GooglePaymentRouter;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  /**
   * Each provider field is final and assigned once in the constructor; a null provider is not
   * checked here and only surfaces as a NullPointerException when get() calls it.
   */
  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Supplies the CheckoutInteractor that becomes the presenter's second constructor argument.
   */
  private final Provider<CheckoutInteractor> interactorProvider;

  private final Provider<CreateOrderInteractor> createOrderInteractorProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<GooglePaymentRouter> googlePaymentRouterProvider;

  private final Provider<PromoCodesRepository> promoCodesRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<StartupInteractor> startupInteractorProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  /**
   * Moshi reaches the presenter through this provider; CreateOrderInteractor_Factory in this
   * package takes its own Moshi provider separately.
   */
  private final Provider<Moshi> moshiProvider;

  public CheckoutPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<CheckoutInteractor> interactorProvider,
      Provider<CreateOrderInteractor> createOrderInteractorProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<GooglePaymentRouter> googlePaymentRouterProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.interactorProvider = interactorProvider;
    this.createOrderInteractorProvider = createOrderInteractorProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.googlePaymentRouterProvider = googlePaymentRouterProvider;
    this.promoCodesRepositoryProvider = promoCodesRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.startupInteractorProvider = startupInteractorProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // Resolves all ten providers on every call, left to right, so a provider that throws stops
    // construction and the exception propagates with no presenter created; the argument order must
    // match newInstance's parameter list exactly.
    return newInstance(appSchedulersProvider.get(), interactorProvider.get(), createOrderInteractorProvider.get(), cartManagerProvider.get(), googlePaymentRouterProvider.get(), promoCodesRepositoryProvider.get(), regionRepositoryProvider.get(), startupInteractorProvider.get(), menuRepositoryProvider.get(), moshiProvider.get());
  }

  /**
   * Static equivalent of the constructor: it performs no validation and resolves none of the
   * providers.
   */
  public static CheckoutPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<CheckoutInteractor> interactorProvider,
      Provider<CreateOrderInteractor> createOrderInteractorProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<GooglePaymentRouter> googlePaymentRouterProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider) {
    return new CheckoutPresenter_Factory(appSchedulersProvider, interactorProvider, createOrderInteractorProvider, cartManagerProvider, googlePaymentRouterProvider, promoCodesRepositoryProvider, regionRepositoryProvider, startupInteractorProvider, menuRepositoryProvider, moshiProvider);
  }

  /**
   * Bypasses the providers entirely, mapping concrete instances to the constructor in the same
   * order get() uses, so both paths build presenters identically.
   */
  public static CheckoutPresenter newInstance(AppSchedulers appSchedulers,
      CheckoutInteractor interactor, CreateOrderInteractor createOrderInteractor,
      CartManager cartManager, GooglePaymentRouter googlePaymentRouter,
      PromoCodesRepository promoCodesRepository, RegionRepository regionRepository,
      StartupInteractor startupInteractor, MenuRepository menuRepository, Moshi moshi) {
    return new CheckoutPresenter(appSchedulers, interactor, createOrderInteractor, cartManager, googlePaymentRouter, promoCodesRepository, regionRepository, startupInteractor, menuRepository, moshi);
  }
}
