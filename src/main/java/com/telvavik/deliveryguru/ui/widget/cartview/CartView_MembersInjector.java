/*
 * Fills the presenter field of an existing CartView. injectMembers fetches a presenter from the
 * provider and passes it to injectPresenter. injectPresenter assigns the field directly, so that
 * field must stay visible to this package.
 */
package com.telvavik.deliveryguru.ui.widget.cartview;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartView_MembersInjector implements MembersInjector<CartView> {
  private final Provider<CartViewPresenter> presenterProvider;

  public CartView_MembersInjector(Provider<CartViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartView> create(
      Provider<CartViewPresenter> presenterProvider) {
    return new CartView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartView instance, CartViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
