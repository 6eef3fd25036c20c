/*
 * Obtains the CartRecordDao by passing an AppDatabase from the stored provider to
 * AppModule.INSTANCE.cartRecordDao and rejecting a null result. get asks the database provider
 * first, so the database binding is resolved before any cart DAO is handed out.
 */
package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.CartRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_CartRecordDaoFactory implements Factory<CartRecordDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_CartRecordDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CartRecordDao get() {
    return cartRecordDao(dbProvider.get());
  }

  public static AppModule_CartRecordDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_CartRecordDaoFactory(dbProvider);
  }

  public static CartRecordDao cartRecordDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.cartRecordDao(db));
  }
}
