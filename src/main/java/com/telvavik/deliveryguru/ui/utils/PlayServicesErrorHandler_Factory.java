/*
 * Creates PlayServicesErrorHandler objects for Dagger from three dependencies: a plain Activity,
 * an ActivityResultController and a DialogsController. get pulls one value from each stored
 * provider and hands them to newInstance, which calls the handler's constructor, so a new handler
 * is returned on every call.
 */
package com.telvavik.deliveryguru.ui.utils;

import android.app.Activity;

import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServicesErrorHandler_Factory implements Factory<PlayServicesErrorHandler> {
  /**
   * This is keyed on the plain android.app.Activity type, which Dagger treats as a binding
   * distinct from AppCompatActivity.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public PlayServicesErrorHandler_Factory(Provider<Activity> activityProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.activityProvider = activityProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  @Override
  public PlayServicesErrorHandler get() {
    // The three providers are read in constructor-parameter order. An exception from any of them
    // propagates out of get, and no handler is built.
    return newInstance(activityProvider.get(), activityResultControllerProvider.get(), dialogsControllerProvider.get());
  }

  public static PlayServicesErrorHandler_Factory create(Provider<Activity> activityProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new PlayServicesErrorHandler_Factory(activityProvider, activityResultControllerProvider, dialogsControllerProvider);
  }

  public static PlayServicesErrorHandler newInstance(Activity activity,
      ActivityResultController activityResultController, DialogsController dialogsController) {
    return new PlayServicesErrorHandler(activity, activityResultController, dialogsController);
  }
}
