/*
 * Creates ActivityLauncher objects for Dagger, binding each one to the Context that the stored
 * provider yields at the moment get is called.
 */
package com.telvavik.deliveryguru.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLauncher_Factory implements Factory<ActivityLauncher> {
  private final Provider<Context> contextProvider;

  public ActivityLauncher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityLauncher get() {
    // Nothing is cached here, so each get returns a separate launcher.
    return newInstance(contextProvider.get());
  }

  public static ActivityLauncher_Factory create(Provider<Context> contextProvider) {
    return new ActivityLauncher_Factory(contextProvider);
  }

  public static ActivityLauncher newInstance(Context context) {
    return new ActivityLauncher(context);
  }
}
