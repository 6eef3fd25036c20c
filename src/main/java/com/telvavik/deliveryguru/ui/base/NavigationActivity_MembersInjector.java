/*
 * Fills a NavigationActivity: first the eight fields it inherits from BaseMoxyActivity, through
 * that class's static setters, then its own navigation presenter. Passing the instance to those
 * setters compiles only because NavigationActivity is a BaseMoxyActivity subtype. The nine
 * providers are stored at construction, and each is asked once per injectMembers call in field
 * order. As a result, a presenter provider such as NavigationActivityPresenter_Factory would build
 * a new presenter on every injection.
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

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  /**
   * Supplies the one field this class adds on top of the base set.
   */
  private final Provider<NavigationActivityPresenter> navigationPresenterProvider;

  /**
   * The first eight parameters match BaseMoxyActivity_MembersInjector's constructor in type and
   * order; the presenter provider comes last.
   */
  public NavigationActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<NavigationActivity> create(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider, Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider) {
    return new NavigationActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, navigationPresenterProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // The base injector's injectMembers is not called; its providers are listed here again. A
    // field added to BaseMoxyActivity_MembersInjector stays unset on this activity until a
    // provider and a setter call are added here too.
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    // The presenter is set last, after every base field, so a failing presenter provider leaves
    // the base fields already filled.
    injectNavigationPresenter(instance, navigationPresenterProvider.get());
  }

  /**
   * Public and static like the base setters, so injectors for subclasses of NavigationActivity
   * could reuse it.
   */
  public static void injectNavigationPresenter(NavigationActivity instance,
      NavigationActivityPresenter navigationPresenter) {
    // The direct write means navigationPresenter must be visible from this package; a null value
    // is stored as is.
    instance.navigationPresenter = navigationPresenter;
  }
}
