/*
 * Obtains the MenuItemDao from an AppDatabase supplied by the stored provider, through
 * AppModule.INSTANCE.menuItemDao, with null rejected by checkNotNullFromProvides. It follows the
 * same database-then-DAO path as the cart DAO factory and caches neither object.
 */
package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.MenuItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_MenuItemDaoFactory implements Factory<MenuItemDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_MenuItemDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MenuItemDao get() {
    return menuItemDao(dbProvider.get());
  }

  public static AppModule_MenuItemDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_MenuItemDaoFactory(dbProvider);
  }

  public static MenuItemDao menuItemDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.menuItemDao(db));
  }
}
