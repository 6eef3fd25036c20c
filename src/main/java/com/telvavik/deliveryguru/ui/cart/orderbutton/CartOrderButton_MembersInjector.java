/*
 * Fills the presenter and cartManager fields of an existing CartOrderButton rather than
 * constructing one. injectMembers resolves one value from each provider and writes it through the
 * static setters, which assign the fields directly. Those fields must therefore stay non-private
 * so that this class can reach them.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton;

import com.telvavik.deliveryguru.cartmanager.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartOrderButton_MembersInjector implements MembersInjector<CartOrderButton> {
  private final Provider<CartOrderButtonPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  public CartOrderButton_MembersInjector(Provider<CartOrderButtonPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<CartOrderButton> create(
      Provider<CartOrderButtonPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider) {
    return new CartOrderButton_MembersInjector(presenterProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(CartOrderButton instance) {
    // The presenter is assigned before the cart manager. Calling this again fetches fresh values
    // and overwrites both fields.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Static, so a single field can be set from a value the caller already holds, without any
   * provider.
   */
  public static void injectPresenter(CartOrderButton instance, CartOrderButtonPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(CartOrderButton instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
