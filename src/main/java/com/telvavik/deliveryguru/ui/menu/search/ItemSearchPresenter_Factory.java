/*
 * Builds ItemSearchPresenter instances for Dagger from four providers: app schedulers, tags
 * repository, menu repository and search-query repository. create wraps the providers in a
 * factory. get pulls one value from each provider on every call and passes them to newInstance,
 * which calls the presenter constructor in that fixed argument order. newInstance can also be
 * called directly with ready-made dependencies, bypassing the providers.
 */
package com.telvavik.deliveryguru.ui.menu.search;

import com.telvavik.deliveryguru.data.repositories.SearchQueryRepository;
import com.telvavik.deliveryguru.data.repositories.TagsRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ItemSearchPresenter_Factory implements Factory<ItemSearchPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<SearchQueryRepository> searchQueryRepositoryProvider;

  public ItemSearchPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SearchQueryRepository> searchQueryRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.searchQueryRepositoryProvider = searchQueryRepositoryProvider;
  }

  @Override
  public ItemSearchPresenter get() {
    // Nothing is cached here: each get() reads all four providers again and constructs a new
    // presenter.
    return newInstance(appSchedulersProvider.get(), tagsRepositoryProvider.get(), menuRepositoryProvider.get(), searchQueryRepositoryProvider.get());
  }

  // Static entry point equivalent to the constructor; it only stores the providers and reads none
  // of them until get is called.
  public static ItemSearchPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SearchQueryRepository> searchQueryRepositoryProvider) {
    return new ItemSearchPresenter_Factory(appSchedulersProvider, tagsRepositoryProvider, menuRepositoryProvider, searchQueryRepositoryProvider);
  }

  // The arguments are passed straight through in constructor order, so the types and order here
  // must match the ItemSearchPresenter constructor.
  public static ItemSearchPresenter newInstance(AppSchedulers appSchedulers,
      TagsRepository tagsRepository, MenuRepository menuRepository,
      SearchQueryRepository searchQueryRepository) {
    return new ItemSearchPresenter(appSchedulers, tagsRepository, menuRepository, searchQueryRepository);
  }
}
