/*
 * Supplies CartOrderButtonPresenter instances to Dagger from app schedulers, a cart manager and a
 * region repository. The providers are kept as given, and get resolves one value from each in that
 * order before handing them to newInstance. Because Dagger's Factory extends Provider, this class
 * can fill the presenter provider that CartOrderButton_MembersInjector expects.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartOrderButtonPresenter_Factory implements Factory<CartOrderButtonPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public CartOrderButtonPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public CartOrderButtonPresenter get() {
    // A new presenter is built on every call; any sharing of the cart manager or repositories
    // comes from the providers, not from this class.
    return newInstance(appSchedulersProvider.get(), cartManagerProvider.get(), regionRepositoryProvider.get());
  }

  public static CartOrderButtonPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider, Provider<CartManager> cartManagerProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new CartOrderButtonPresenter_Factory(appSchedulersProvider, cartManagerProvider, regionRepositoryProvider);
  }

  /**
   * The parameter order matches get and the presenter constructor; all three types differ, so a
   * mismatch fails to compile.
   */
  public static CartOrderButtonPresenter newInstance(AppSchedulers appSchedulers,
      CartManager cartManager, RegionRepository regionRepository) {
    return new CartOrderButtonPresenter(appSchedulers, cartManager, regionRepository);
  }
}
