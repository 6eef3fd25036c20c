/*
 * Declares one method, taking a CheckoutSuccessActivity, through which that activity is injected.
 */
package com.telvavik.deliveryguru.ui.checkout;

public interface CheckoutSuccessActivity_GeneratedInjector {
  void injectCheckoutSuccessActivity(CheckoutSuccessActivity checkoutSuccessActivity);
}
