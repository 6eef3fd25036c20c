/*
 * Builds TagsPresenter instances for Dagger. The factory holds providers for the tags repository
 * and the schedulers. Each get call pulls values from both providers and passes them to
 * newInstance, which calls the constructor. create is the static entry for wiring the factory into
 * a graph, while newInstance can be called directly when the arguments are already at hand.
 */
package com.telvavik.deliveryguru.ui.tags;

import com.telvavik.deliveryguru.data.repositories.TagsRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagsPresenter_Factory implements Factory<TagsPresenter> {
  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public TagsPresenter_Factory(Provider<TagsRepository> tagsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public TagsPresenter get() {
    // This always builds a new TagsPresenter. Whether its repository or schedulers are shared with
    // other objects depends on what the providers return, not on this factory.
    return newInstance(tagsRepositoryProvider.get(), appSchedulersProvider.get());
  }

  public static TagsPresenter_Factory create(Provider<TagsRepository> tagsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new TagsPresenter_Factory(tagsRepositoryProvider, appSchedulersProvider);
  }

  public static TagsPresenter newInstance(TagsRepository tagsRepository,
      AppSchedulers appSchedulers) {
    return new TagsPresenter(tagsRepository, appSchedulers);
  }
}
