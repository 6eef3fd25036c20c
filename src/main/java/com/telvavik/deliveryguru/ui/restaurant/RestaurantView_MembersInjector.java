/*
 * Fills the injectable fields of an existing RestaurantView instead of constructing one. The
 * constructor stores four providers, and injectMembers reads each provider once and assigns the
 * results in a fixed order: presenter, activity blocking controller, dialogs controller and
 * permission request controller. Each assignment goes through a static inject method that writes
 * the view's field directly. Those methods can be called on their own, for example to set a single
 * field in a test. The view's fields must be visible from this package for these writes to
 * compile.
 */
package com.telvavik.deliveryguru.ui.restaurant;

import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RestaurantView_MembersInjector implements MembersInjector<RestaurantView> {
  private final Provider<RestaurantViewPresenter> presenterProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public RestaurantView_MembersInjector(Provider<RestaurantViewPresenter> presenterProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, which is the only type callers need in
   * order to inject a view.
   */
  public static MembersInjector<RestaurantView> create(
      Provider<RestaurantViewPresenter> presenterProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider) {
    return new RestaurantView_MembersInjector(presenterProvider, activityBlockingControllerProvider, dialogsControllerProvider, permissionRequestControllerProvider);
  }

  /**
   * Each call reads all four providers again, so injecting the same view twice may replace its
   * fields with different objects, depending on how the providers are bound.
   */
  @Override
  public void injectMembers(RestaurantView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
    injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
  }

  /**
   * Writes the field directly without any check, so passing null leaves the view's presenter null.
   */
  public static void injectPresenter(RestaurantView instance, RestaurantViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivityBlockingController(RestaurantView instance,
      ActivityBlockingController activityBlockingController) {
    instance.activityBlockingController = activityBlockingController;
  }

  public static void injectDialogsController(RestaurantView instance,
      DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }

  public static void injectPermissionRequestController(RestaurantView instance,
      PermissionRequestController permissionRequestController) {
    // This is the last field injectMembers sets, so the permission controller is assigned only
    // after the other three fields.
    instance.permissionRequestController = permissionRequestController;
  }
}
