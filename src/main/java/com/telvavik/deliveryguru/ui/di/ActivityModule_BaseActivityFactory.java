/*
 * Supplies the current screen as a BaseActivity by taking an Activity from the stored provider and
 * passing it to ActivityModule.INSTANCE.baseActivity. get and the static baseActivity share one
 * path, and checkNotNullFromProvides turns a null module result into an immediate failure during
 * injection.
 */
package com.telvavik.deliveryguru.ui.di;

import android.app.Activity;

import com.telvavik.deliveryguru.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityModule_BaseActivityFactory implements Factory<BaseActivity> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_BaseActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BaseActivity get() {
    return baseActivity(activityProvider.get());
  }

  public static ActivityModule_BaseActivityFactory create(Provider<Activity> activityProvider) {
    return new ActivityModule_BaseActivityFactory(activityProvider);
  }

  public static BaseActivity baseActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.baseActivity(activity));
  }
}
