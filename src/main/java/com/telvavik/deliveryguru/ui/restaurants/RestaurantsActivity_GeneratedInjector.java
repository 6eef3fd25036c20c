/*
 * Declares the one method through which a RestaurantsActivity receives its injected members.
 */
package com.telvavik.deliveryguru.ui.restaurants;

public interface RestaurantsActivity_GeneratedInjector {
  void injectRestaurantsActivity(RestaurantsActivity restaurantsActivity);
}
