/*
 * Declares the single method through which an ItemSearchFragment receives its injected members.
 */
package com.telvavik.deliveryguru.ui.menu.search;

public interface ItemSearchFragment_GeneratedInjector {
  void injectItemSearchFragment(ItemSearchFragment itemSearchFragment);
}
