/*
 * Declares one method that injects dependencies into a given CardPaymentActivity.
 */
package com.telvavik.deliveryguru.ui.cardpayment;

public interface CardPaymentActivity_GeneratedInjector {
  void injectCardPaymentActivity(CardPaymentActivity cardPaymentActivity);
}
