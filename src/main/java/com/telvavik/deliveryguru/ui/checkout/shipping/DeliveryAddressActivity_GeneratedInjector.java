/*
 * Declares the injection entry point for a DeliveryAddressActivity's fields.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping;

public interface DeliveryAddressActivity_GeneratedInjector {
  void injectDeliveryAddressActivity(DeliveryAddressActivity deliveryAddressActivity);
}
