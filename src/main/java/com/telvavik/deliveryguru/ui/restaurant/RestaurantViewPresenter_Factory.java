/*
 * Supplies RestaurantViewPresenter objects through Dagger's Factory interface. The constructor
 * stores four providers: schedulers, an activity launcher, a Play services error handler and a
 * location provider. Each get() call takes one value from each provider in that order and passes
 * them to newInstance, which calls the presenter constructor. Every call therefore builds a new
 * presenter, while the bindings behind the providers decide which dependencies are shared.
 */
package com.telvavik.deliveryguru.ui.restaurant;

import com.telvavik.deliveryguru.ui.utils.ActivityLauncher;
import com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler;
import com.telvavik.deliveryguru.utils.AppLocationProvider;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestaurantViewPresenter_Factory implements Factory<RestaurantViewPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<ActivityLauncher> activityLauncherProvider;

  private final Provider<PlayServicesErrorHandler> playServicesErrorHandlerProvider;

  // Unlike the other fields, this name has no extra Provider suffix, yet it still holds a Provider
  // wrapping an AppLocationProvider, not the AppLocationProvider itself.
  private final Provider<AppLocationProvider> appLocationProvider;

  // Only stores the providers; none of them is called until get() runs.
  public RestaurantViewPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<PlayServicesErrorHandler> playServicesErrorHandlerProvider,
      Provider<AppLocationProvider> appLocationProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.activityLauncherProvider = activityLauncherProvider;
    this.playServicesErrorHandlerProvider = playServicesErrorHandlerProvider;
    this.appLocationProvider = appLocationProvider;
  }

  @Override
  public RestaurantViewPresenter get() {
    // The call order follows the constructor's parameters; appLocationProvider.get() yields the
    // AppLocationProvider instance handed to the presenter.
    return newInstance(appSchedulersProvider.get(), activityLauncherProvider.get(), playServicesErrorHandlerProvider.get(), appLocationProvider.get());
  }

  // Static counterpart of the constructor that returns a factory bound to the four given
  // providers.
  public static RestaurantViewPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<PlayServicesErrorHandler> playServicesErrorHandlerProvider,
      Provider<AppLocationProvider> appLocationProvider) {
    return new RestaurantViewPresenter_Factory(appSchedulersProvider, activityLauncherProvider, playServicesErrorHandlerProvider, appLocationProvider);
  }

  // Builds a presenter from ready values and ignores the providers, so each argument must already
  // be the finished dependency.
  public static RestaurantViewPresenter newInstance(AppSchedulers appSchedulers,
      ActivityLauncher activityLauncher, PlayServicesErrorHandler playServicesErrorHandler,
      AppLocationProvider appLocationProvider) {
    return new RestaurantViewPresenter(appSchedulers, activityLauncher, playServicesErrorHandler, appLocationProvider);
  }
}
