/*
 * Declares the one method a Dagger component calls to inject an ItemDetailFragment's members.
 */
package com.telvavik.deliveryguru.ui.dish;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface ItemDetailFragment_GeneratedInjector {
  void injectItemDetailFragment(ItemDetailFragment itemDetailFragment);
}
