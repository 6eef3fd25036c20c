/*
 * Fills the injected fields of a WebViewActivity that already exists, since Android, not Dagger,
 * constructs activities. It holds ten providers, one per field. injectMembers draws a value from
 * each provider and assigns it, reusing the static setters of the BaseMoxyActivity and
 * NavigationActivity injectors for the fields they handle. It sets only activityLauncher itself.
 * The BaseMoxyActivity setters run first, then the NavigationActivity one, then this class's own
 * field.
 */
package com.telvavik.deliveryguru.ui.webview;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter;
import com.telvavik.deliveryguru.ui.base.NavigationActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call receives whatever the
   * providers return at that moment.
   */
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<NavigationActivityPresenter> navigationPresenterProvider;

  private final Provider<ActivityLauncher> activityLauncherProvider;

  public WebViewActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<ActivityLauncher> activityLauncherProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.activityLauncherProvider = activityLauncherProvider;
  }

  /**
   * create hands back the injector typed as MembersInjector, so holders of the result can call
   * only injectMembers on it. The ten providers must be passed in the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<ActivityLauncher> activityLauncherProvider) {
    return new WebViewActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, navigationPresenterProvider, activityLauncherProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Eight fields are assigned through the BaseMoxyActivity injector's static setters, each from
    // its own provider call. Calling injectMembers a second time on the same activity overwrites
    // every field with whatever the providers return then.
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    // The navigation presenter is assigned through the NavigationActivity injector, after all the
    // BaseMoxyActivity-level fields.
    NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    // This is the one field this class assigns through its own setter, and it is set last.
    injectActivityLauncher(instance, activityLauncherProvider.get());
  }

  /**
   * This is public and static, so other code can set the field without building this injector. It
   * assigns the field directly, so activityLauncher must not be private. A null argument is stored
   * unchanged.
   */
  public static void injectActivityLauncher(WebViewActivity instance,
      ActivityLauncher activityLauncher) {
    instance.activityLauncher = activityLauncher;
  }
}
