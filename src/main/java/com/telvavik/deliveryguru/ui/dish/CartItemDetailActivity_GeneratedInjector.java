/*
 * Declares the one entry point a Dagger component uses to inject members into a
 * CartItemDetailActivity.
 */
package com.telvavik.deliveryguru.ui.dish;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface CartItemDetailActivity_GeneratedInjector {
  void injectCartItemDetailActivity(CartItemDetailActivity cartItemDetailActivity);
}
