/*
 * Declares the one method through which a SettingsActivity receives its injected members.
 */
package com.telvavik.deliveryguru.ui.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
