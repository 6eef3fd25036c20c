/*
 * Supplies OrdersPresenter objects through Dagger's Factory interface. Each get() call reads the
 * schedulers provider and then the order repository provider, and newInstance passes both values
 * to the presenter constructor. Each call builds a new presenter, while the provider bindings
 * decide whether the dependencies are shared.
 */
package com.telvavik.deliveryguru.ui.orders;

import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrdersPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrdersPresenter get() {
    // Both providers are read on every call, not once at construction, so each presenter gets
    // whatever its providers return at that moment.
    return newInstance(appSchedulersProvider.get(), orderRepositoryProvider.get());
  }

  public static OrdersPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrdersPresenter_Factory(appSchedulersProvider, orderRepositoryProvider);
  }

  /**
   * Builds a presenter straight from values, bypassing the providers; the argument order must
   * match OrdersPresenter's constructor.
   */
  public static OrdersPresenter newInstance(AppSchedulers appSchedulers,
      OrderRepository orderRepository) {
    return new OrdersPresenter(appSchedulers, orderRepository);
  }
}
