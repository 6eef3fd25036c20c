/*
 * Declares one method that hands an OrdersActivity its injected members.
 */
package com.telvavik.deliveryguru.ui.orders;

public interface OrdersActivity_GeneratedInjector {
  void injectOrdersActivity(OrdersActivity ordersActivity);
}
