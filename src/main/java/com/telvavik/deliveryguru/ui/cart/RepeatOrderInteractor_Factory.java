/*
 * Supplies RepeatOrderInteractor instances to Dagger from a cart manager, a menu repository and an
 * order repository. The providers are stored at construction and read only when get runs. get
 * resolves them in field order and delegates to newInstance, which calls the interactor
 * constructor. CartPresenter_Factory takes a provider of this interactor type as one of its six
 * inputs.
 */
package com.telvavik.deliveryguru.ui.cart;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatOrderInteractor_Factory implements Factory<RepeatOrderInteractor> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public RepeatOrderInteractor_Factory(Provider<CartManager> cartManagerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public RepeatOrderInteractor get() {
    // Each call queries every provider again and returns a new interactor; this factory keeps no
    // cached instance.
    return newInstance(cartManagerProvider.get(), menuRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static RepeatOrderInteractor_Factory create(Provider<CartManager> cartManagerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new RepeatOrderInteractor_Factory(cartManagerProvider, menuRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Static entry for building an interactor from values already in hand, with no providers
   * involved.
   */
  public static RepeatOrderInteractor newInstance(CartManager cartManager,
      MenuRepository menuRepository, OrderRepository orderRepository) {
    return new RepeatOrderInteractor(cartManager, menuRepository, orderRepository);
  }
}
