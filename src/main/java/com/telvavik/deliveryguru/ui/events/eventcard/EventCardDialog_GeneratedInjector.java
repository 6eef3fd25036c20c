/*
 * Declares the one method a Dagger component calls to inject an EventCardDialog's members.
 */
package com.telvavik.deliveryguru.ui.events.eventcard;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface EventCardDialog_GeneratedInjector {
  void injectEventCardDialog(EventCardDialog eventCardDialog);
}
