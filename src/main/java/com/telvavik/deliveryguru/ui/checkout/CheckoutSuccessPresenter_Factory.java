/*
 * Creates CheckoutSuccessPresenter objects from three providers: schedulers, an order repository
 * and a region repository. The constructor and create only keep the providers. get() resolves each
 * provider and forwards the values through newInstance to the presenter constructor, so a new
 * presenter is built on every call.
 */
package com.telvavik.deliveryguru.ui.checkout;

import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSuccessPresenter_Factory implements Factory<CheckoutSuccessPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public CheckoutSuccessPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public CheckoutSuccessPresenter get() {
    // Providers are resolved in the order schedulers, orders, region, matching newInstance's
    // parameters; an exception from any provider propagates and no presenter is made.
    return newInstance(appSchedulersProvider.get(), orderRepositoryProvider.get(), regionRepositoryProvider.get());
  }

  public static CheckoutSuccessPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new CheckoutSuccessPresenter_Factory(appSchedulersProvider, orderRepositoryProvider, regionRepositoryProvider);
  }

  public static CheckoutSuccessPresenter newInstance(AppSchedulers appSchedulers,
      OrderRepository orderRepository, RegionRepository regionRepository) {
    return new CheckoutSuccessPresenter(appSchedulers, orderRepository, regionRepository);
  }
}
