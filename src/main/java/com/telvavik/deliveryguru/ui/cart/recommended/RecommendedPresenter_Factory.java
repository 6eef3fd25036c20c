/*
 * Supplies RecommendedPresenter instances to Dagger from app schedulers, a cart manager and a menu
 * repository. The constructor and create only store the providers, so nothing is resolved until
 * get runs. get then resolves them in that order and passes them to newInstance, which calls the
 * presenter constructor. RecommendedView_MembersInjector takes a provider of this presenter type,
 * which this factory can fill.
 */
package com.telvavik.deliveryguru.ui.cart.recommended;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedPresenter_Factory implements Factory<RecommendedPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public RecommendedPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<CartManager> cartManagerProvider, Provider<MenuRepository> menuRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public RecommendedPresenter get() {
    // Each call builds a new presenter from freshly requested values; this class caches nothing
    // between calls.
    return newInstance(appSchedulersProvider.get(), cartManagerProvider.get(), menuRepositoryProvider.get());
  }

  public static RecommendedPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider, Provider<CartManager> cartManagerProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new RecommendedPresenter_Factory(appSchedulersProvider, cartManagerProvider, menuRepositoryProvider);
  }

  /**
   * Lets callers with resolved dependencies skip the providers; the order must match the
   * RecommendedPresenter constructor, and the three distinct types make any mismatch a compile
   * error.
   */
  public static RecommendedPresenter newInstance(AppSchedulers appSchedulers,
      CartManager cartManager, MenuRepository menuRepository) {
    return new RecommendedPresenter(appSchedulers, cartManager, menuRepository);
  }
}
