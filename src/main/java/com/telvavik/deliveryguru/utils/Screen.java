/*
 * Names the app's screens, and each one carries a fixed label.
 */
package com.telvavik.deliveryguru.utils;

public enum Screen {
  MENU("Menu"),
  MAIN_SCREEN("MainScreen"),
  CATEGORIES_MENU("CategoriesMenu"),
  ORDERS("Orders"),
  RESTAURANTS("Restaurants"),
  SETTINGS("Settings"),
  DELIVERY_CONDITIONS("DeliveryConditions"),
  ABOUT("About"),
  CART("Cart"),
  SEARCH_RESULT("SearchResult"),
  ITEM_DETAILS("ItemDetails"),
  RECOMMENDATIONS("Recommendations"),
  BONUS_POINTS("BonusPoints"),
  NEWS("News"),
  ACTIONS("actions");

  private String stringValue;

  Screen(String stringValue) {
    this.stringValue = stringValue;
  }

  /**
   * Returns the label rather than the constant name: MAIN_SCREEN gives "MainScreen" and ACTIONS
   * gives "actions". name() still returns the constant.
   */
  @Override public String toString() {
    return stringValue;
  }
}
