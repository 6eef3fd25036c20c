/*
 * Declares one method that hands a RestaurantView its injected members.
 */
package com.telvavik.deliveryguru.ui.restaurant;

public interface RestaurantView_GeneratedInjector {
  void injectRestaurantView(RestaurantView restaurantView);
}
