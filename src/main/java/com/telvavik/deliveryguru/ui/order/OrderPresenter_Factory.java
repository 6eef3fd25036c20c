/*
 * Supplies OrderPresenter objects through Dagger's Factory interface. The constructor stores four
 * providers: schedulers, the menu repository, the order repository and the region repository. Each
 * get() takes one value from every provider in that order and passes them to newInstance, which
 * calls the OrderPresenter constructor directly. Every get() therefore yields a fresh presenter.
 * Whether two presenters share a repository depends only on how the matching provider is bound.
 */
package com.telvavik.deliveryguru.ui.order;

import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  // The providers are stored as given and are not called here, so no dependency is created until
  // get() runs.
  public OrderPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public OrderPresenter get() {
    // The arguments are built in the same order newInstance expects; reordering them would
    // mismatch the constructor's parameter types.
    return newInstance(appSchedulersProvider.get(), menuRepositoryProvider.get(), orderRepositoryProvider.get(), regionRepositoryProvider.get());
  }

  // Static counterpart of the constructor that returns a factory bound to the given providers.
  public static OrderPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new OrderPresenter_Factory(appSchedulersProvider, menuRepositoryProvider, orderRepositoryProvider, regionRepositoryProvider);
  }

  // Builds a presenter from ready values without touching any provider, for callers that already
  // hold the four dependencies.
  public static OrderPresenter newInstance(AppSchedulers appSchedulers,
      MenuRepository menuRepository, OrderRepository orderRepository,
      RegionRepository regionRepository) {
    return new OrderPresenter(appSchedulers, menuRepository, orderRepository, regionRepository);
  }
}
