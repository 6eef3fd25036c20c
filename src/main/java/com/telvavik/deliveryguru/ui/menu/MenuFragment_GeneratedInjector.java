/*
 * Declares one method that takes a MenuFragment whose dependencies are to be injected.
 */
package com.telvavik.deliveryguru.ui.menu;

public interface MenuFragment_GeneratedInjector {
    void injectMenuFragment(MenuFragment menuFragment);
}
