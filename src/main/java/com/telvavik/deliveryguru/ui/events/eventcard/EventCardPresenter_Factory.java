/*
 * Builds EventCardPresenter objects for Dagger from three providers: EventsRepository,
 * AppSchedulers and ErrorMapper. get() resolves them in that order at call time and passes them to
 * newInstance, which calls the constructor in the same order. create() just wraps the providers in
 * a new factory. The factory keeps no built presenter, so every get() yields a fresh one.
 */
package com.telvavik.deliveryguru.ui.events.eventcard;

import com.telvavik.deliveryguru.data.repositories.EventsRepository;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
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
public final class EventCardPresenter_Factory implements Factory<EventCardPresenter> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public EventCardPresenter_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public EventCardPresenter get() {
    // All three providers are read on every call; if one of them throws, no presenter is created.
    return newInstance(eventsRepositoryProvider.get(), appSchedulersProvider.get(), errorMapperProvider.get());
  }

  public static EventCardPresenter_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new EventCardPresenter_Factory(eventsRepositoryProvider, appSchedulersProvider, errorMapperProvider);
  }

  public static EventCardPresenter newInstance(EventsRepository eventsRepository,
      AppSchedulers appSchedulers, ErrorMapper errorMapper) {
    // The argument positions must match the EventCardPresenter constructor. Because the three
    // types all differ, swapping them would fail to compile rather than silently mix them up.
    return new EventCardPresenter(eventsRepository, appSchedulers, errorMapper);
  }
}
