/*
 * Provides the Lifecycle of an AppCompatActivity by handing the activity from the stored provider
 * to ActivityModule.INSTANCE.lifecycle and rejecting a null result. Its input type is what
 * ActivityModule_AppCompatActivityFactory produces, so the two factories can be chained: Activity
 * to AppCompatActivity to Lifecycle.
 */
package com.telvavik.deliveryguru.ui.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityModule_LifecycleFactory implements Factory<Lifecycle> {
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_LifecycleFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Lifecycle get() {
    return lifecycle(activityProvider.get());
  }

  public static ActivityModule_LifecycleFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_LifecycleFactory(activityProvider);
  }

  public static Lifecycle lifecycle(AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.lifecycle(activity));
  }
}
