/*
 * Builds RestaurantsPresenter objects for Dagger from three providers: the schedulers, the
 * restaurant repository and the location provider. The constructor and create only store the
 * providers. get pulls one value from each provider on every call and hands them to newInstance,
 * which calls the presenter constructor.
 */
package com.telvavik.deliveryguru.ui.restaurants;

import com.telvavik.deliveryguru.data.repositories.RestaurantRepository;
import com.telvavik.deliveryguru.utils.AppLocationProvider;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantsPresenter_Factory implements Factory<RestaurantsPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<AppLocationProvider> appLocationProvider;

  public RestaurantsPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<AppLocationProvider> appLocationProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.appLocationProvider = appLocationProvider;
  }

  @Override
  public RestaurantsPresenter get() {
    // The providers are read in the presenter constructor's parameter order. Whether a call yields
    // a fresh dependency depends on each provider's own binding, and an exception from any
    // provider reaches the caller.
    return newInstance(appSchedulersProvider.get(), restaurantRepositoryProvider.get(), appLocationProvider.get());
  }

  public static RestaurantsPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<AppLocationProvider> appLocationProvider) {
    return new RestaurantsPresenter_Factory(appSchedulersProvider, restaurantRepositoryProvider, appLocationProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a presenter can be built without a factory.
   * Its parameters must track the presenter constructor if that changes.
   */
  public static RestaurantsPresenter newInstance(AppSchedulers appSchedulers,
      RestaurantRepository restaurantRepository, AppLocationProvider appLocationProvider) {
    return new RestaurantsPresenter(appSchedulers, restaurantRepository, appLocationProvider);
  }
}
