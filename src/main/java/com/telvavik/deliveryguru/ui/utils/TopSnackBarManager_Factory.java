/*
 * Creates TopSnackBarManager objects for Dagger, pairing an Activity with an ErrorMapper taken
 * from the stored providers each time get runs.
 */
package com.telvavik.deliveryguru.ui.utils;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopSnackBarManager_Factory implements Factory<TopSnackBarManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public TopSnackBarManager_Factory(Provider<Activity> activityProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.activityProvider = activityProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public TopSnackBarManager get() {
    // Both values are requested anew on each call, the activity first, and a new manager is
    // returned. This factory itself shares nothing between calls.
    return newInstance(activityProvider.get(), errorMapperProvider.get());
  }

  public static TopSnackBarManager_Factory create(Provider<Activity> activityProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new TopSnackBarManager_Factory(activityProvider, errorMapperProvider);
  }

  public static TopSnackBarManager newInstance(Activity activity, ErrorMapper errorMapper) {
    return new TopSnackBarManager(activity, errorMapper);
  }
}
