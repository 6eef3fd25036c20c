/*
 * Declares one method that injects dependencies into a given CartOrderButton.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton;

public interface CartOrderButton_GeneratedInjector {
  void injectCartOrderButton(CartOrderButton cartOrderButton);
}
