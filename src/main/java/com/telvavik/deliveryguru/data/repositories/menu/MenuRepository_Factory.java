/*
 * Builds MenuRepository objects for Dagger. get() takes one ApiService and one MenuStorage from
 * the two providers that were stored at construction, then passes them to newInstance, which calls
 * the MenuRepository constructor.
 */
package com.telvavik.deliveryguru.data.repositories.menu;

import com.telvavik.deliveryguru.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<MenuStorage> menuStorageProvider;

  public MenuRepository_Factory(Provider<ApiService> apiProvider,
      Provider<MenuStorage> menuStorageProvider) {
    this.apiProvider = apiProvider;
    this.menuStorageProvider = menuStorageProvider;
  }

  @Override
  public MenuRepository get() {
    // The providers are read on every get() call, not when the factory is created, so the
    // dependencies are resolved only when a repository is requested.
    return newInstance(apiProvider.get(), menuStorageProvider.get());
  }

  public static MenuRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<MenuStorage> menuStorageProvider) {
    return new MenuRepository_Factory(apiProvider, menuStorageProvider);
  }

  public static MenuRepository newInstance(ApiService api, MenuStorage menuStorage) {
    return new MenuRepository(api, menuStorage);
  }
}
