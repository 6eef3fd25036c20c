/*
 * Creates PermissionRequestController objects for Dagger, passing each one the AppCompatActivity
 * returned by the stored provider at the time get is called.
 */
package com.telvavik.deliveryguru.ui.utils;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRequestController_Factory implements Factory<PermissionRequestController> {
  private final Provider<AppCompatActivity> activityProvider;

  public PermissionRequestController_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionRequestController get() {
    // Every call builds a new controller, since the factory keeps only the provider and never a
    // built instance.
    return newInstance(activityProvider.get());
  }

  public static PermissionRequestController_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new PermissionRequestController_Factory(activityProvider);
  }

  public static PermissionRequestController newInstance(AppCompatActivity activity) {
    return new PermissionRequestController(activity);
  }
}
