/*
 * Supplies RestaurantActivityPresenter objects through Dagger's Factory interface. It holds
 * providers for schedulers and the restaurant repository. Each get() call reads both providers,
 * schedulers first, and passes the values to newInstance, which calls the presenter constructor.
 * Every call therefore yields a new presenter, and the provider bindings decide whether the
 * repository is shared.
 */
package com.telvavik.deliveryguru.ui.restaurant;

import com.telvavik.deliveryguru.data.repositories.RestaurantRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RestaurantActivityPresenter_Factory implements Factory<RestaurantActivityPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  public RestaurantActivityPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
  }

  @Override
  public RestaurantActivityPresenter get() {
    // Providers are read lazily here, so a failing dependency only surfaces when a presenter is
    // requested.
    return newInstance(appSchedulersProvider.get(), restaurantRepositoryProvider.get());
  }

  public static RestaurantActivityPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider) {
    return new RestaurantActivityPresenter_Factory(appSchedulersProvider, restaurantRepositoryProvider);
  }

  /**
   * Creates a presenter from values already in hand; it keeps no reference to them and does not
   * use this factory's providers.
   */
  public static RestaurantActivityPresenter newInstance(AppSchedulers appSchedulers,
      RestaurantRepository restaurantRepository) {
    return new RestaurantActivityPresenter(appSchedulers, restaurantRepository);
  }
}
