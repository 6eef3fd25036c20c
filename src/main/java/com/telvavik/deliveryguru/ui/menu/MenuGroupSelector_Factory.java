/*
 * Supplies MenuGroupSelector objects through one shared, stateless factory; each get() builds a
 * new selector with the no-argument constructor.
 */
package com.telvavik.deliveryguru.ui.menu;

import dagger.internal.Factory;

public final class MenuGroupSelector_Factory implements Factory<MenuGroupSelector> {
  @Override
  public MenuGroupSelector get() {
    return newInstance();
  }

  public static MenuGroupSelector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuGroupSelector newInstance() {
    return new MenuGroupSelector();
  }

  /**
   * Delays creating the shared factory until create() first reads INSTANCE; class initialization
   * keeps it to one instance across threads.
   */
  private static final class InstanceHolder {
    private static final MenuGroupSelector_Factory INSTANCE = new MenuGroupSelector_Factory();
  }
}
