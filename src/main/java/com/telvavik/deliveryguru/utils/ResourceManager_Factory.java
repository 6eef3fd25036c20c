/*
 * Dagger factory that builds a ResourceManager from the application Context. create wraps a
 * Context provider. get asks that provider for a Context on each call and hands it to newInstance.
 */
package com.telvavik.deliveryguru.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  private final Provider<Context> appContextProvider;

  public ResourceManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ResourceManager get() {
    // A new ResourceManager is built on every call.
    return newInstance(appContextProvider.get());
  }

  public static ResourceManager_Factory create(Provider<Context> appContextProvider) {
    return new ResourceManager_Factory(appContextProvider);
  }

  public static ResourceManager newInstance(Context appContext) {
    return new ResourceManager(appContext);
  }
}
