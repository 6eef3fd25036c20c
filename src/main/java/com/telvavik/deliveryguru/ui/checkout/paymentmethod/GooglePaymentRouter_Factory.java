/*
 * Builds GooglePaymentRouter instances for Dagger. It holds one provider per constructor argument,
 * and each get() pulls a value from every provider and passes them to the constructor in the order
 * activity, result controller, Moshi.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.ui.base.BaseActivity;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePaymentRouter_Factory implements Factory<GooglePaymentRouter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<Moshi> moshiProvider;

  public GooglePaymentRouter_Factory(Provider<BaseActivity> activityProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<Moshi> moshiProvider) {
    this.activityProvider = activityProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public GooglePaymentRouter get() {
    // No caching happens here. Whether repeated get() calls share a router or its dependencies
    // depends entirely on what the three providers return.
    return newInstance(activityProvider.get(), activityResultControllerProvider.get(), moshiProvider.get());
  }

  public static GooglePaymentRouter_Factory create(Provider<BaseActivity> activityProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<Moshi> moshiProvider) {
    return new GooglePaymentRouter_Factory(activityProvider, activityResultControllerProvider, moshiProvider);
  }

  /**
   * Bypasses the providers, so code that already holds the three dependencies can build a router
   * directly with the same argument order.
   */
  public static GooglePaymentRouter newInstance(BaseActivity activity,
      ActivityResultController activityResultController, Moshi moshi) {
    return new GooglePaymentRouter(activity, activityResultController, moshi);
  }
}
