/*
 * Dagger factory for CartManager that holds one provider per constructor dependency and resolves
 * them only when get() is called. The constructor just stores the providers, so creating the
 * factory does not build the API service, repositories, Moshi or database. get() asks each
 * provider in the order of the CartManager constructor and passes the results to newInstance, the
 * single place that calls that constructor.
 */
package com.telvavik.deliveryguru.cartmanager;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.CartRecordDao;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartManager_Factory implements Factory<CartManager> {
  private final Provider<ApiService> apiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<PromoCodesRepository> promoCodesRepositoryProvider;

  private final Provider<CartRecordDao> cartRecordDaoProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CartManager_Factory(Provider<ApiService> apiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<CartRecordDao> cartRecordDaoProvider, Provider<AppDatabase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.promoCodesRepositoryProvider = promoCodesRepositoryProvider;
    this.cartRecordDaoProvider = cartRecordDaoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartManager get() {
    // Each call asks every provider again, so whether repeated calls share a CartManager or its
    // dependencies depends on how the providers are scoped, not on this factory.
    return newInstance(apiProvider.get(), authRepositoryProvider.get(), appSchedulersProvider.get(), menuRepositoryProvider.get(), moshiProvider.get(), promoCodesRepositoryProvider.get(), cartRecordDaoProvider.get(), databaseProvider.get());
  }

  /**
   * Static entry point for generated wiring code; it only wraps the providers and resolves none of
   * them.
   */
  public static CartManager_Factory create(Provider<ApiService> apiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<PromoCodesRepository> promoCodesRepositoryProvider,
      Provider<CartRecordDao> cartRecordDaoProvider, Provider<AppDatabase> databaseProvider) {
    return new CartManager_Factory(apiProvider, authRepositoryProvider, appSchedulersProvider, menuRepositoryProvider, moshiProvider, promoCodesRepositoryProvider, cartRecordDaoProvider, databaseProvider);
  }

  /**
   * Takes already resolved instances so a CartManager can be built without providers; a change to
   * the CartManager constructor must be matched here, in the fields and in get().
   */
  public static CartManager newInstance(ApiService api, AuthRepository authRepository,
      AppSchedulers appSchedulers, MenuRepository menuRepository, Moshi moshi,
      PromoCodesRepository promoCodesRepository, CartRecordDao cartRecordDao,
      AppDatabase database) {
    return new CartManager(api, authRepository, appSchedulers, menuRepository, moshi, promoCodesRepository, cartRecordDao, database);
  }
}
