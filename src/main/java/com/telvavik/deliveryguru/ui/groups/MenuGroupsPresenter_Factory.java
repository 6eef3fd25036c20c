/*
 * Builds MenuGroupsPresenter objects for Dagger from AppSchedulers and MenuRepository providers.
 * get pulls a value from each provider, schedulers first, and passes both to newInstance, which
 * calls the constructor with the arguments in that order.
 */
package com.telvavik.deliveryguru.ui.groups;

import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuGroupsPresenter_Factory implements Factory<MenuGroupsPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public MenuGroupsPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  // Nothing is cached here, so every call to get constructs a new presenter and asks both
  // providers again.
  @Override
  public MenuGroupsPresenter get() {
    return newInstance(appSchedulersProvider.get(), menuRepositoryProvider.get());
  }

  public static MenuGroupsPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new MenuGroupsPresenter_Factory(appSchedulersProvider, menuRepositoryProvider);
  }

  // Static, so callers that already hold both objects can build a presenter without going through
  // providers.
  public static MenuGroupsPresenter newInstance(AppSchedulers appSchedulers,
      MenuRepository menuRepository) {
    return new MenuGroupsPresenter(appSchedulers, menuRepository);
  }
}
