/*
 * Fills the injected fields of a PaymentMethodActivity. One provider is kept per dependency.
 * injectMembers pulls a value from each, hands the first eight to the
 * BaseMoxyActivity_MembersInjector helpers, then sets the activity's own googlePaymentRouter
 * field. Nothing is cached, so every injectMembers call asks each provider again. The final field
 * write throws NullPointerException if the instance passed in is null.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodActivity_MembersInjector implements MembersInjector<PaymentMethodActivity> {
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  /**
   * The one provider whose value this class writes itself; the other eight feed the base
   * injector's helpers.
   */
  private final Provider<GooglePaymentRouter> googlePaymentRouterProvider;

  /**
   * Only stores the nine providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public PaymentMethodActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider, Provider<DialogsController> dialogsControllerProvider,
      Provider<GooglePaymentRouter> googlePaymentRouterProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.googlePaymentRouterProvider = googlePaymentRouterProvider;
  }

  /**
   * Static entry used to build this injector; it forwards the providers unchanged and in the
   * constructor's order.
   */
  public static MembersInjector<PaymentMethodActivity> create(
      Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider, Provider<DialogsController> dialogsControllerProvider,
      Provider<GooglePaymentRouter> googlePaymentRouterProvider) {
    return new PaymentMethodActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, googlePaymentRouterProvider);
  }

  /**
   * Fields are set in a fixed order, base helpers first and the router last. Each provider's get()
   * runs once per call, so a provider that creates new objects gives the activity fresh ones on
   * each injection.
   */
  @Override
  public void injectMembers(PaymentMethodActivity instance) {
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    // Only this assignment is done by this class; the eight calls above delegate to the base
    // injector.
    injectGooglePaymentRouter(instance, googlePaymentRouterProvider.get());
  }

  /**
   * Static so the router field can be set without a full injection pass. The value is written with
   * no null check, so a null router is stored as is.
   */
  public static void injectGooglePaymentRouter(PaymentMethodActivity instance,
      GooglePaymentRouter googlePaymentRouter) {
    instance.googlePaymentRouter = googlePaymentRouter;
  }
}
