/*
 * Fills a MenuActivity's injectable fields from ten Dagger providers, one per dependency. The
 * providers are stored at construction and only asked for values inside injectMembers, so no
 * dependency is resolved until an activity is injected. Eight values are handed to
 * BaseMoxyActivity_MembersInjector and one to NavigationActivity_MembersInjector. The last is
 * written straight to the activity's shippingMethodValidator field by this class's own static
 * helper.
 */
package com.telvavik.deliveryguru.ui.menu;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter;
import com.telvavik.deliveryguru.ui.base.NavigationActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities. Each
 * injection calls get() on every provider again, and whether that yields a shared or a fresh
 * object is decided by the provider, not here.
 */
public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<NavigationActivityPresenter> navigationPresenterProvider;

  private final Provider<ShippingMethodValidator> shippingMethodValidatorProvider;

  /**
   * Stores the providers without checking or calling them; a null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public MenuActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider, Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<ShippingMethodValidator> shippingMethodValidatorProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.shippingMethodValidatorProvider = shippingMethodValidatorProvider;
  }

  /**
   * Equivalent to calling the constructor with the same ten providers in the same order, returning
   * the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<MenuActivity> create(
      Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider, Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<ShippingMethodValidator> shippingMethodValidatorProvider) {
    return new MenuActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, navigationPresenterProvider, shippingMethodValidatorProvider);
  }

  /**
   * Resolves and assigns in a fixed order: the eight fields handled by
   * BaseMoxyActivity_MembersInjector first, then the navigation presenter, then the shipping
   * method validator. If a provider throws, the fields assigned before it stay set and the later
   * ones stay unset, leaving the activity partly injected.
   */
  @Override
  public void injectMembers(MenuActivity instance) {
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    // The navigation presenter goes through NavigationActivity_MembersInjector, separately from
    // the eight base fields above.
    NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    injectShippingMethodValidator(instance, shippingMethodValidatorProvider.get());
  }

  /**
   * Public and static, so the field can be set without building a full injector, for instance with
   * a hand-made validator. It writes the field directly, so the field must be visible from this
   * package, and a null instance throws NullPointerException here.
   */
  public static void injectShippingMethodValidator(MenuActivity instance,
      ShippingMethodValidator shippingMethodValidator) {
    instance.shippingMethodValidator = shippingMethodValidator;
  }
}
