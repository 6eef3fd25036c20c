/*
 * Hilt_FeedbackActivity.inject casts the activity component to this type and calls this method
 * once.
 */
package com.telvavik.deliveryguru.ui.about;

/**
 * Hilt's activity component implements this so the activity can receive its injected fields.
 */
public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
