/*
 * Produces CreateOrderInteractor instances from five providers: the menu repository, promo codes,
 * Moshi, the cart manager and the order repository. Like the other factories in this package, it
 * stores the providers at construction and resolves them only when get() is called. The values
 * then pass through newInstance to the interactor constructor. Its parameter order (menu, promo
 * codes, Moshi, cart, orders) differs from the order used by CheckoutPresenter_Factory, so each
 * get() must follow its own newInstance signature.
 */
package com.telvavik.deliveryguru.ui.checkout;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderInteractor_Factory implements Factory<CreateOrderInteractor> {
  /**
   * Unlike CheckoutInteractor_Factory, this factory takes no ApiService provider; the interactor
   * receives only the five dependencies held here.
   */
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<PromoCodesRepository> promoCodesRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public CreateOrderInteractor_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.promoCodesRepositoryProvider = promoCodesRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CreateOrderInteractor get() {
    // Each call builds a new CreateOrderInteractor; whether the repositories, Moshi and cart
    // manager inside it are shared across calls depends only on what the providers return.
    return newInstance(menuRepositoryProvider.get(), promoCodesRepositoryProvider.get(), moshiProvider.get(), cartManagerProvider.get(), orderRepositoryProvider.get());
  }

  public static CreateOrderInteractor_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CreateOrderInteractor_Factory(menuRepositoryProvider, promoCodesRepositoryProvider, moshiProvider, cartManagerProvider, orderRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers; get() delegates here, so constructor
   * arguments are mapped in one place for both paths.
   */
  public static CreateOrderInteractor newInstance(MenuRepository menuRepository,
      PromoCodesRepository promoCodesRepository, Moshi moshi, CartManager cartManager,
      OrderRepository orderRepository) {
    return new CreateOrderInteractor(menuRepository, promoCodesRepository, moshi, cartManager, orderRepository);
  }
}
