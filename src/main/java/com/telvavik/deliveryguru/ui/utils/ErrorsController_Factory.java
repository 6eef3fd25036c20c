/*
 * Creates ErrorsController objects for Dagger from four dependencies: the host AppCompatActivity,
 * an ActivityLauncher, an ErrorMapper and a ResourceManager. The providers are fixed when the
 * factory is constructed. Each get asks every one of them for a value and forwards the four
 * results to newInstance, which calls the controller's constructor and returns a new controller.
 */
package com.telvavik.deliveryguru.ui.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorsController_Factory implements Factory<ErrorsController> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ActivityLauncher> activityLauncherProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public ErrorsController_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.activityProvider = activityProvider;
    this.activityLauncherProvider = activityLauncherProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ErrorsController get() {
    // The providers are read left to right, in the same order as the constructor's parameters. If
    // any provider's get throws, the exception propagates out of this method and no controller is
    // built.
    return newInstance(activityProvider.get(), activityLauncherProvider.get(), errorMapperProvider.get(), resourceManagerProvider.get());
  }

  public static ErrorsController_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new ErrorsController_Factory(activityProvider, activityLauncherProvider, errorMapperProvider, resourceManagerProvider);
  }

  public static ErrorsController newInstance(AppCompatActivity activity,
      ActivityLauncher activityLauncher, ErrorMapper errorMapper,
      ResourceManager resourceManager) {
    return new ErrorsController(activity, activityLauncher, errorMapper, resourceManager);
  }
}
