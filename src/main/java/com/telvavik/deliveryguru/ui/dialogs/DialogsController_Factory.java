/*
 * Builds DialogsController objects for Dagger. Each get() pulls an AppCompatActivity from the
 * stored provider and hands it to newInstance, which calls the controller's constructor. The
 * factory keeps no built controller, so every get() makes a new one.
 */
package com.telvavik.deliveryguru.ui.dialogs;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DialogsController_Factory implements Factory<DialogsController> {
  // The activity is not resolved when the factory is built; it is looked up again on every get().
  private final Provider<AppCompatActivity> activityProvider;

  public DialogsController_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DialogsController get() {
    return newInstance(activityProvider.get());
  }

  public static DialogsController_Factory create(Provider<AppCompatActivity> activityProvider) {
    return new DialogsController_Factory(activityProvider);
  }

  public static DialogsController newInstance(AppCompatActivity activity) {
    return new DialogsController(activity);
  }
}
