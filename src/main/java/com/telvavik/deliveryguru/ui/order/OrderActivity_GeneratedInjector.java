/*
 * Declares one method that hands an OrderActivity its injected members.
 */
package com.telvavik.deliveryguru.ui.order;

public interface OrderActivity_GeneratedInjector {
  void injectOrderActivity(OrderActivity orderActivity);
}
