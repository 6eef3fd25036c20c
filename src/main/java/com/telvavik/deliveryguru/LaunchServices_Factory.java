/*
 * Dagger factory that builds a LaunchServices from a CartManager provider; get() asks the provider
 * for a CartManager on each call, and create and newInstance give static entry points for wiring
 * code.
 */
package com.telvavik.deliveryguru;

import com.telvavik.deliveryguru.cartmanager.CartManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchServices_Factory implements Factory<LaunchServices> {
  private final Provider<CartManager> cartManagerProvider;

  public LaunchServices_Factory(Provider<CartManager> cartManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public LaunchServices get() {
    return newInstance(cartManagerProvider.get());
  }

  public static LaunchServices_Factory create(Provider<CartManager> cartManagerProvider) {
    return new LaunchServices_Factory(cartManagerProvider);
  }

  public static LaunchServices newInstance(CartManager cartManager) {
    return new LaunchServices(cartManager);
  }
}
