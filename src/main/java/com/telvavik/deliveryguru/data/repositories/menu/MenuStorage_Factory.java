/*
 * Builds MenuStorage objects for Dagger from four providers: tags repository, data-file cache
 * factory, app database and menu item DAO. create() and the constructor only store the providers.
 * get() reads each provider and passes the values, in constructor order, to newInstance, which
 * calls the MenuStorage constructor.
 */
package com.telvavik.deliveryguru.data.repositories.menu;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.MenuItemDao;
import com.telvavik.deliveryguru.data.repositories.TagsRepository;
import com.telvavik.deliveryguru.utils.DataFileCacheFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuStorage_Factory implements Factory<MenuStorage> {
  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<DataFileCacheFactory> cacheFactoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<MenuItemDao> menuItemDaoProvider;

  public MenuStorage_Factory(Provider<TagsRepository> tagsRepositoryProvider,
      Provider<DataFileCacheFactory> cacheFactoryProvider, Provider<AppDatabase> databaseProvider,
      Provider<MenuItemDao> menuItemDaoProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.databaseProvider = databaseProvider;
    this.menuItemDaoProvider = menuItemDaoProvider;
  }

  @Override
  public MenuStorage get() {
    // The providers are queried in argument order on every call. Whether each one returns a shared
    // or a fresh object depends on its own binding, not on this factory.
    return newInstance(tagsRepositoryProvider.get(), cacheFactoryProvider.get(), databaseProvider.get(), menuItemDaoProvider.get());
  }

  public static MenuStorage_Factory create(Provider<TagsRepository> tagsRepositoryProvider,
      Provider<DataFileCacheFactory> cacheFactoryProvider, Provider<AppDatabase> databaseProvider,
      Provider<MenuItemDao> menuItemDaoProvider) {
    return new MenuStorage_Factory(tagsRepositoryProvider, cacheFactoryProvider, databaseProvider, menuItemDaoProvider);
  }

  /**
   * This path builds the object directly and skips the providers, for callers that already hold
   * all four dependencies.
   */
  public static MenuStorage newInstance(TagsRepository tagsRepository,
      DataFileCacheFactory cacheFactory, AppDatabase database, MenuItemDao menuItemDao) {
    return new MenuStorage(tagsRepository, cacheFactory, database, menuItemDao);
  }
}
