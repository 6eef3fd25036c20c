/*
 * Declares one method, injectApp, that receives an App to inject.
 */
package com.telvavik.deliveryguru;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
