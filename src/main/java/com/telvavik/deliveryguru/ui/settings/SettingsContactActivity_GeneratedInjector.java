/*
 * Declares the one method through which a SettingsContactActivity receives its injected members.
 */
package com.telvavik.deliveryguru.ui.settings;

public interface SettingsContactActivity_GeneratedInjector {
  void injectSettingsContactActivity(SettingsContactActivity settingsContactActivity);
}
