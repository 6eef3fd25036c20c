/*
 * Sets the presenter field of an EventCardDialog that already exists. injectMembers pulls one
 * EventCardPresenter from the provider and passes it to injectPresenter, which writes the field
 * directly. The provider is queried on each injectMembers call, so injecting the same dialog twice
 * replaces its presenter with whatever the provider returns then.
 */
package com.telvavik.deliveryguru.ui.events.eventcard;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventCardDialog_MembersInjector implements MembersInjector<EventCardDialog> {
  private final Provider<EventCardPresenter> presenterProvider;

  public EventCardDialog_MembersInjector(Provider<EventCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventCardDialog> create(
      Provider<EventCardPresenter> presenterProvider) {
    return new EventCardDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventCardDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventCardDialog instance, EventCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
