/*
 * EntryPointInjector calls this method on the activity component for AboutAppActivity instances.
 */
package com.telvavik.deliveryguru.ui.about;

/**
 * Hilt's activity component implements this so the activity can receive its injected fields.
 */
public interface AboutAppActivity_GeneratedInjector {
  void injectAboutAppActivity(AboutAppActivity aboutAppActivity);
}
