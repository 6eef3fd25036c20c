/*
 * Declares the one method a Dagger component calls to inject an ItemDetailActivity's members.
 */
package com.telvavik.deliveryguru.ui.dish;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface ItemDetailActivity_GeneratedInjector {
  void injectItemDetailActivity(ItemDetailActivity itemDetailActivity);
}
