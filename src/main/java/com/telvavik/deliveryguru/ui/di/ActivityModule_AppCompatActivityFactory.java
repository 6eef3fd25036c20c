/*
 * Supplies the current screen as an AppCompatActivity for Dagger by passing the Activity from the
 * stored provider to ActivityModule.INSTANCE.appCompatActivity. get delegates to the static
 * appCompatActivity, which wraps the module call in checkNotNullFromProvides. If the module
 * returns null, injection fails at once instead of later at the point of use.
 */
package com.telvavik.deliveryguru.ui.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityModule_AppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_AppCompatActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return appCompatActivity(activityProvider.get());
  }

  public static ActivityModule_AppCompatActivityFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_AppCompatActivityFactory(activityProvider);
  }

  public static AppCompatActivity appCompatActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.appCompatActivity(activity));
  }
}
