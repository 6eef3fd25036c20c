/*
 * Sets eight dependency fields on a BaseMoxyActivity, taking each value from its own javax.inject
 * Provider. The constructor or create stores the providers without calling them, and nothing is
 * fetched until injectMembers runs. injectMembers calls each provider's get once and passes the
 * result to the matching static setter, which writes the field directly.
 * NavigationActivity_MembersInjector calls those same setters, so a subclass gets the same base
 * fields. Fields are always filled in a fixed order, error mapper first and dialogs controller
 * last.
 */
package com.telvavik.deliveryguru.ui.base;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMoxyActivity_MembersInjector implements MembersInjector<BaseMoxyActivity> {
  /**
   * The providers are kept rather than their values, so every injectMembers call asks each
   * provider anew; whether that gives a fresh or a shared object is up to the provider.
   */
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  /**
   * Every parameter has a different type argument, so a provider passed in the wrong slot fails to
   * compile instead of wiring the wrong object.
   */
  public BaseMoxyActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<BaseMoxyActivity> create(
      Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new BaseMoxyActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider);
  }

  @Override
  public void injectMembers(BaseMoxyActivity instance) {
    // If one get throws, the fields set before it stay set and the rest keep their old values; a
    // null instance fails in the first setter, after errorMapperProvider.get has already run.
    injectErrorMapper(instance, errorMapperProvider.get());
    injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    injectErrorsController(instance, errorsControllerProvider.get());
    injectActivityResultController(instance, activityResultControllerProvider.get());
    injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  /**
   * Public and static so other injectors can set a single base field without holding an instance
   * of this class.
   */
  public static void injectErrorMapper(BaseMoxyActivity instance, ErrorMapper errorMapper) {
    // Writes the field directly, so errorMapper in BaseMoxyActivity must stay visible to this
    // package; the other setters below have the same rule.
    instance.errorMapper = errorMapper;
  }

  public static void injectTopSnackBarManager(BaseMoxyActivity instance,
      TopSnackBarManager topSnackBarManager) {
    instance.topSnackBarManager = topSnackBarManager;
  }

  public static void injectActivityBlockingController(BaseMoxyActivity instance,
      ActivityBlockingController activityBlockingController) {
    instance.activityBlockingController = activityBlockingController;
  }

  public static void injectErrorsController(BaseMoxyActivity instance,
      ErrorsController errorsController) {
    instance.errorsController = errorsController;
  }

  public static void injectActivityResultController(BaseMoxyActivity instance,
      ActivityResultController activityResultController) {
    instance.activityResultController = activityResultController;
  }

  public static void injectPermissionRequestController(BaseMoxyActivity instance,
      PermissionRequestController permissionRequestController) {
    instance.permissionRequestController = permissionRequestController;
  }

  public static void injectCartManager(BaseMoxyActivity instance, CartManager cartManager) {
    // The value is stored as given with no null check, as in every setter here.
    instance.cartManager = cartManager;
  }

  public static void injectDialogsController(BaseMoxyActivity instance,
      DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }
}
