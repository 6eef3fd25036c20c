/*
 * Fills a MenuGroupsFragment's presenter and menuGroupSelector fields from two Dagger providers.
 * injectMembers asks each provider for a value at call time, presenter first, then selector, and
 * hands each result to a static setter. Those setters can also be called directly with objects
 * that already exist.
 */
package com.telvavik.deliveryguru.ui.groups;

import com.telvavik.deliveryguru.ui.menu.MenuGroupSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuGroupsFragment_MembersInjector implements MembersInjector<MenuGroupsFragment> {
  private final Provider<MenuGroupsPresenter> presenterProvider;

  private final Provider<MenuGroupSelector> menuGroupSelectorProvider;

  public MenuGroupsFragment_MembersInjector(Provider<MenuGroupsPresenter> presenterProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider) {
    this.presenterProvider = presenterProvider;
    this.menuGroupSelectorProvider = menuGroupSelectorProvider;
  }

  public static MembersInjector<MenuGroupsFragment> create(
      Provider<MenuGroupsPresenter> presenterProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider) {
    return new MenuGroupsFragment_MembersInjector(presenterProvider, menuGroupSelectorProvider);
  }

  @Override
  public void injectMembers(MenuGroupsFragment instance) {
    // Values come from the providers only when injection runs, not when this injector is built.
    // The setters write the fields directly, so both fields must be visible within this package.
    injectPresenter(instance, presenterProvider.get());
    injectMenuGroupSelector(instance, menuGroupSelectorProvider.get());
  }

  public static void injectPresenter(MenuGroupsFragment instance, MenuGroupsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenuGroupSelector(MenuGroupsFragment instance,
      MenuGroupSelector menuGroupSelector) {
    instance.menuGroupSelector = menuGroupSelector;
  }
}
