/*
 * Declares a single method that supplies a MenuGroupsFragment with its dependencies.
 */
package com.telvavik.deliveryguru.ui.groups;

public interface MenuGroupsFragment_GeneratedInjector {
  void injectMenuGroupsFragment(MenuGroupsFragment menuGroupsFragment);
}
