/*
 * Declares the one method a Dagger component calls to inject an EventsActivity's members.
 */
package com.telvavik.deliveryguru.ui.events;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface EventsActivity_GeneratedInjector {
  void injectEventsActivity(EventsActivity eventsActivity);
}
