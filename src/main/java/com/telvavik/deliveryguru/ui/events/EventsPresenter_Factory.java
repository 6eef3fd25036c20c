/*
 * Provides EventsPresenter instances for Dagger. It keeps providers for EventsRepository and
 * AppSchedulers. Each get() resolves both, repository first, and then hands them to newInstance,
 * which runs the presenter constructor. The argument order differs from the item detail
 * presenters: here the repository comes before the schedulers.
 */
package com.telvavik.deliveryguru.ui.events;

import com.telvavik.deliveryguru.data.repositories.EventsRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventsPresenter_Factory implements Factory<EventsPresenter> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public EventsPresenter_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public EventsPresenter get() {
    // Because the providers are resolved here rather than in the constructor, the dependencies are
    // fetched again each time a presenter is built.
    return newInstance(eventsRepositoryProvider.get(), appSchedulersProvider.get());
  }

  public static EventsPresenter_Factory create(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new EventsPresenter_Factory(eventsRepositoryProvider, appSchedulersProvider);
  }

  public static EventsPresenter newInstance(EventsRepository eventsRepository,
      AppSchedulers appSchedulers) {
    return new EventsPresenter(eventsRepository, appSchedulers);
  }
}
