/*
 * Builds MenuFragmentPresenter instances for Dagger from seven providers: five repositories, the
 * app schedulers and a menu group selector. The constructor only keeps the providers. get()
 * resolves all seven in the presenter's parameter order and passes them to newInstance, which
 * calls the presenter constructor. Nothing is cached here, so each get() returns a new presenter.
 */
package com.telvavik.deliveryguru.ui.menu;

import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.BannersRepository;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuFragmentPresenter_Factory implements Factory<MenuFragmentPresenter> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MenuGroupSelector> menuGroupSelectorProvider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  /**
   * Keeps the providers unresolved, so no dependency is fetched until get() runs.
   */
  public MenuFragmentPresenter_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.menuGroupSelectorProvider = menuGroupSelectorProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  /**
   * Calls get() on every provider each time, in constructor parameter order; if one provider
   * throws, the later ones are not asked and no presenter is built.
   */
  @Override
  public MenuFragmentPresenter get() {
    return newInstance(menuRepositoryProvider.get(), appSchedulersProvider.get(), orderRepositoryProvider.get(), authRepositoryProvider.get(), menuGroupSelectorProvider.get(), bannersRepositoryProvider.get(), regionRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers in the same order.
   */
  public static MenuFragmentPresenter_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new MenuFragmentPresenter_Factory(menuRepositoryProvider, appSchedulersProvider, orderRepositoryProvider, authRepositoryProvider, menuGroupSelectorProvider, bannersRepositoryProvider, regionRepositoryProvider);
  }

  /**
   * Builds a presenter from values already resolved, with no providers involved. Because all seven
   * parameter types differ, passing the arguments in the wrong order fails to compile rather than
   * wiring the wrong object.
   */
  public static MenuFragmentPresenter newInstance(MenuRepository menuRepository,
      AppSchedulers appSchedulers, OrderRepository orderRepository,
      AuthRepository authRepository, MenuGroupSelector menuGroupSelector,
      BannersRepository bannersRepository, RegionRepository regionRepository) {
    return new MenuFragmentPresenter(menuRepository, appSchedulers, orderRepository, authRepository, menuGroupSelector, bannersRepository, regionRepository);
  }
}
