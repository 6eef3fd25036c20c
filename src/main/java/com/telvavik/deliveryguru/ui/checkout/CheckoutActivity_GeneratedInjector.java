/*
 * Declares one method, taking a CheckoutActivity, through which that activity is injected.
 */
package com.telvavik.deliveryguru.ui.checkout;

public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
