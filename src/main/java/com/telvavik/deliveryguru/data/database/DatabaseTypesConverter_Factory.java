/*
 * Dagger factory that builds a DatabaseTypesConverter from Moshi. Each get() asks the provider for
 * Moshi and constructs a new converter, while newInstance takes a Moshi directly without a
 * provider.
 */
package com.telvavik.deliveryguru.data.database;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseTypesConverter_Factory implements Factory<DatabaseTypesConverter> {
  private final Provider<Moshi> moshiProvider;

  public DatabaseTypesConverter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DatabaseTypesConverter get() {
    return newInstance(moshiProvider.get());
  }

  public static DatabaseTypesConverter_Factory create(Provider<Moshi> moshiProvider) {
    return new DatabaseTypesConverter_Factory(moshiProvider);
  }

  public static DatabaseTypesConverter newInstance(Moshi moshi) {
    return new DatabaseTypesConverter(moshi);
  }
}
