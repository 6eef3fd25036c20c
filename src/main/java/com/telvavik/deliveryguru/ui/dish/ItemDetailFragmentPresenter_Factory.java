/*
 * Supplies ItemDetailFragmentPresenter instances to Dagger, holding providers for AppSchedulers
 * and MenuRepository rather than the objects themselves. Each get() asks both providers for a
 * value, schedulers first, and passes them to newInstance. The presenter therefore receives
 * whatever the providers return at that moment. create() is a static way to build the factory
 * itself, while newInstance builds a presenter from values already in hand.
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
public final class ItemDetailFragmentPresenter_Factory implements Factory<ItemDetailFragmentPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public ItemDetailFragmentPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public ItemDetailFragmentPresenter get() {
    // Nothing is cached, so two get() calls give two distinct presenters.
    return newInstance(appSchedulersProvider.get(), menuRepositoryProvider.get());
  }

  public static ItemDetailFragmentPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new ItemDetailFragmentPresenter_Factory(appSchedulersProvider, menuRepositoryProvider);
  }

  public static ItemDetailFragmentPresenter newInstance(AppSchedulers appSchedulers,
      MenuRepository menuRepository) {
    return new ItemDetailFragmentPresenter(appSchedulers, menuRepository);
  }
}
