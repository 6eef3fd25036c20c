/*
 * Creates ItemDetailActivityPresenter objects for Dagger from two providers, one for AppSchedulers
 * and one for MenuRepository. get() resolves both providers at call time, in that order, and
 * passes the results to newInstance, which calls the presenter's constructor. create() only wraps
 * the providers in a new factory. The static newInstance also lets code build a presenter directly
 * from values it already holds.
 */
package com.telvavik.deliveryguru.ui.dish;

import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ItemDetailActivityPresenter_Factory implements Factory<ItemDetailActivityPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public ItemDetailActivityPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public ItemDetailActivityPresenter get() {
    // The argument order must match the presenter constructor: schedulers first, then the
    // repository.
    return newInstance(appSchedulersProvider.get(), menuRepositoryProvider.get());
  }

  public static ItemDetailActivityPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new ItemDetailActivityPresenter_Factory(appSchedulersProvider, menuRepositoryProvider);
  }

  public static ItemDetailActivityPresenter newInstance(AppSchedulers appSchedulers,
      MenuRepository menuRepository) {
    return new ItemDetailActivityPresenter(appSchedulers, menuRepository);
  }
}
