/*
 * Declares the one method through which an injector component fills the fields of a
 * DebugSettingsActivity.
 */
package com.telvavik.deliveryguru.ui.debugsettings;

public interface DebugSettingsActivity_GeneratedInjector {
  void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity);
}
