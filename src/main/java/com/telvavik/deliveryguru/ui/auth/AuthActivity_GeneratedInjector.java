/*
 * Hilt_AuthActivity.inject casts the activity component to this type and calls this method once.
 */
package com.telvavik.deliveryguru.ui.auth;

/**
 * Hilt's activity component implements this so the activity can receive its injected fields.
 */
public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
