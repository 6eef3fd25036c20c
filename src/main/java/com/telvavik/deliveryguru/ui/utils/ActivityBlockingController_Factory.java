/*
 * Supplies ActivityBlockingController objects to Dagger. On each get, it takes a BaseActivity from
 * the stored provider and hands it to the controller's constructor.
 */
package com.telvavik.deliveryguru.ui.utils;

import com.telvavik.deliveryguru.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityBlockingController_Factory implements Factory<ActivityBlockingController> {
  private final Provider<BaseActivity> activityProvider;

  public ActivityBlockingController_Factory(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityBlockingController get() {
    // This factory keeps no cached instance, so every call returns a new controller bound to
    // whatever activity the provider yields now.
    return newInstance(activityProvider.get());
  }

  public static ActivityBlockingController_Factory create(
      Provider<BaseActivity> activityProvider) {
    return new ActivityBlockingController_Factory(activityProvider);
  }

  public static ActivityBlockingController newInstance(BaseActivity activity) {
    return new ActivityBlockingController(activity);
  }
}
