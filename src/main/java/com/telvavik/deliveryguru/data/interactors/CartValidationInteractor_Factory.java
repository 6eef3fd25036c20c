/*
 * Dagger factory for CartValidationInteractor that keeps one provider per constructor dependency.
 * get() pulls a value from each provider and hands them to newInstance, which calls the
 * constructor directly. Every get() therefore yields a new interactor, and whether its
 * dependencies are shared depends only on what each provider returns.
 */
package com.telvavik.deliveryguru.data.interactors;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartValidationInteractor_Factory implements Factory<CartValidationInteractor> {
  // Each provider supplies one constructor argument and is read on demand by get(), not once at
  // construction.
  private final Provider<ApiService> apiProvider;

  private final Provider<MenuStorage> menuStorageProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<StartupInteractor> startupInteractorProvider;

  public CartValidationInteractor_Factory(Provider<ApiService> apiProvider,
      Provider<MenuStorage> menuStorageProvider, Provider<CartManager> cartManagerProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<StartupInteractor> startupInteractorProvider) {
    this.apiProvider = apiProvider;
    this.menuStorageProvider = menuStorageProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.startupInteractorProvider = startupInteractorProvider;
  }

  @Override
  public CartValidationInteractor get() {
    // Providers are queried in constructor parameter order, each exactly once per call.
    return newInstance(apiProvider.get(), menuStorageProvider.get(), cartManagerProvider.get(), menuRepositoryProvider.get(), moshiProvider.get(), startupInteractorProvider.get());
  }

  public static CartValidationInteractor_Factory create(Provider<ApiService> apiProvider,
      Provider<MenuStorage> menuStorageProvider, Provider<CartManager> cartManagerProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<StartupInteractor> startupInteractorProvider) {
    // Static entry point that only wraps the six providers; nothing is resolved until get() runs.
    return new CartValidationInteractor_Factory(apiProvider, menuStorageProvider, cartManagerProvider, menuRepositoryProvider, moshiProvider, startupInteractorProvider);
  }

  public static CartValidationInteractor newInstance(ApiService api, MenuStorage menuStorage,
      CartManager cartManager, MenuRepository menuRepository, Moshi moshi,
      StartupInteractor startupInteractor) {
    // Bypasses the providers, for callers that already hold every dependency.
    return new CartValidationInteractor(api, menuStorage, cartManager, menuRepository, moshi, startupInteractor);
  }
}
