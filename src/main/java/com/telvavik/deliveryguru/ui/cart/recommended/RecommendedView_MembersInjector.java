/*
 * Injects the presenter and cartManager fields into a RecommendedView that already exists.
 * injectMembers takes one value from each provider and passes it to a static setter that writes
 * the field directly. Those fields must stay reachable from this package for the assignments to
 * compile.
 */
package com.telvavik.deliveryguru.ui.cart.recommended;

import com.telvavik.deliveryguru.cartmanager.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedView_MembersInjector implements MembersInjector<RecommendedView> {
  private final Provider<RecommendedPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  public RecommendedView_MembersInjector(Provider<RecommendedPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<RecommendedView> create(
      Provider<RecommendedPresenter> presenterProvider, Provider<CartManager> cartManagerProvider) {
    return new RecommendedView_MembersInjector(presenterProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(RecommendedView instance) {
    // The presenter is set first and the cart manager second. Repeated calls request new values
    // and replace both fields.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Static, so one field can be set by hand, for example with a substitute presenter, without
   * going through a provider.
   */
  public static void injectPresenter(RecommendedView instance, RecommendedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(RecommendedView instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
