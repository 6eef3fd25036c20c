/*
 * Dagger factory that builds a DataFileCacheFactory from a ResourceManager and a Moshi instance.
 * The two providers are stored when the factory is built. Each get asks both providers for a value
 * and passes them to newInstance, so whether those dependencies are shared depends on the
 * providers given.
 */
package com.telvavik.deliveryguru.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataFileCacheFactory_Factory implements Factory<DataFileCacheFactory> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Moshi> moshiProvider;

  public DataFileCacheFactory_Factory(
      Provider<ResourceManager> resourceManagerProvider, Provider<Moshi> moshiProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DataFileCacheFactory get() {
    // Returns a new DataFileCacheFactory on every call.
    return newInstance(resourceManagerProvider.get(), moshiProvider.get());
  }

  public static DataFileCacheFactory_Factory create(
      Provider<ResourceManager> resourceManagerProvider, Provider<Moshi> moshiProvider) {
    return new DataFileCacheFactory_Factory(resourceManagerProvider, moshiProvider);
  }

  public static DataFileCacheFactory newInstance(ResourceManager resourceManager, Moshi moshi) {
    return new DataFileCacheFactory(resourceManager, moshi);
  }
}
