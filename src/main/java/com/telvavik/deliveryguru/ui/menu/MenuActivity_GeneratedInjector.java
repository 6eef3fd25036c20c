/*
 * Declares one method that takes a MenuActivity whose dependencies are to be injected.
 */
package com.telvavik.deliveryguru.ui.menu;

public interface MenuActivity_GeneratedInjector {
    void injectMenuActivity(MenuActivity menuActivity);
}
