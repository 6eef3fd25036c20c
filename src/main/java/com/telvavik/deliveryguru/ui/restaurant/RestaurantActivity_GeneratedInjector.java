/*
 * Declares one method that hands a RestaurantActivity its injected members.
 */
package com.telvavik.deliveryguru.ui.restaurant;

public interface RestaurantActivity_GeneratedInjector {
  void injectRestaurantActivity(RestaurantActivity restaurantActivity);
}
