/*
 * Dagger factory that builds an AppLocationProvider from an application Context and AppSchedulers.
 * Instances come from create or the constructor with two providers. get asks each provider for a
 * value on every call and passes both to newInstance, which can also be called directly.
 */
package com.telvavik.deliveryguru.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLocationProvider_Factory implements Factory<AppLocationProvider> {
  private final Provider<Context> appContextProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public AppLocationProvider_Factory(
      Provider<Context> appContextProvider, Provider<AppSchedulers> appSchedulersProvider) {
    this.appContextProvider = appContextProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public AppLocationProvider get() {
    // Nothing is cached here, so every get returns a new object.
    return newInstance(appContextProvider.get(), appSchedulersProvider.get());
  }

  public static AppLocationProvider_Factory create(
      Provider<Context> appContextProvider, Provider<AppSchedulers> appSchedulersProvider) {
    return new AppLocationProvider_Factory(appContextProvider, appSchedulersProvider);
  }

  public static AppLocationProvider newInstance(Context appContext, AppSchedulers appSchedulers) {
    return new AppLocationProvider(appContext, appSchedulers);
  }
}
