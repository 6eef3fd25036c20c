/*
 * Declares the injection entry point for a PaymentMethodActivity's fields.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod;

public interface PaymentMethodActivity_GeneratedInjector {
  void injectPaymentMethodActivity(PaymentMethodActivity paymentMethodActivity);
}
