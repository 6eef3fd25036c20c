/*
 * Declares one method that injects dependencies into a given CartActivity.
 */
package com.telvavik.deliveryguru.ui.cart;

public interface CartActivity_GeneratedInjector {
  void injectCartActivity(CartActivity cartActivity);
}
