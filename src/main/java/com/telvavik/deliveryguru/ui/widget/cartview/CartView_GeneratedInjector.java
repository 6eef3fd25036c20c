/*
 * Declares the hook through which an injection component fills a CartView's fields.
 */
package com.telvavik.deliveryguru.ui.widget.cartview;

public interface CartView_GeneratedInjector {
  void injectCartView(CartView cartView);
}
