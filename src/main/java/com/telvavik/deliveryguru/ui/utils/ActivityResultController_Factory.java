/*
 * Creates ActivityResultController objects for Dagger. get fetches an AppCompatActivity from the
 * provider and passes it to the constructor through newInstance.
 */
package com.telvavik.deliveryguru.ui.utils;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityResultController_Factory implements Factory<ActivityResultController> {
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityResultController_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityResultController get() {
    return newInstance(activityProvider.get());
  }

  public static ActivityResultController_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityResultController_Factory(activityProvider);
  }

  /**
   * This is static, so a caller that already holds the activity can build a controller without any
   * provider. get routes through this method too.
   */
  public static ActivityResultController newInstance(AppCompatActivity activity) {
    return new ActivityResultController(activity);
  }
}
