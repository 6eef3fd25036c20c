/*
 * Creates MenuPresenter instances for Dagger from providers of the app schedulers, the cart
 * manager and a menu group selector. The providers stay unresolved until get(), which asks each
 * once in constructor order and passes the results to newInstance. Nothing is cached, so every
 * call builds a new presenter.
 */
package com.telvavik.deliveryguru.ui.menu;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<MenuGroupSelector> menuGroupSelectorProvider;

  public MenuPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.menuGroupSelectorProvider = menuGroupSelectorProvider;
  }

  @Override
  public MenuPresenter get() {
    return newInstance(appSchedulersProvider.get(), cartManagerProvider.get(), menuGroupSelectorProvider.get());
  }

  public static MenuPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider) {
    return new MenuPresenter_Factory(appSchedulersProvider, cartManagerProvider, menuGroupSelectorProvider);
  }

  /**
   * Builds a presenter straight from resolved values. Its MenuGroupSelector parameter is the same
   * type MenuFragmentPresenter takes, and whether both presenters share one selector depends on
   * how that provider is bound.
   */
  public static MenuPresenter newInstance(AppSchedulers appSchedulers, CartManager cartManager,
      MenuGroupSelector menuGroupSelector) {
    return new MenuPresenter(appSchedulers, cartManager, menuGroupSelector);
  }
}
