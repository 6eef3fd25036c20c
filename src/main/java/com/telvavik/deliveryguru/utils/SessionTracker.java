package com.telvavik.deliveryguru.utils;

import android.os.Handler;
import android.os.Looper;

/* Tracks when user leaves and returns to the application and distinguishes app launches from usual activity transitions */
public class SessionTracker {
  /**
   * 5000 ms; a pause shorter than this counts as an activity transition, not as leaving the app.
   */
  private static final long MAX_INTERVAL = 5000;

  /**
   * Lazy singleton without synchronization; expected to be used from the main thread.
   */
  private static SessionTracker instance;

  private long lastPauseTime;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable appClosedTask = () -> Analytics.logAppClosed();

  private SessionTracker() {
  }

  public static SessionTracker getInstance() {
    if (instance == null) {
      instance = new SessionTracker();
    }

    return instance;
  }

  public void onPause() {
    lastPauseTime = System.currentTimeMillis();

    // Delay sending the event that the app is closed for the duration of MAX_INTERVAL.
    // If activity transition or screen rotation occurs within this period, cancel the event
    // if not - the app is indeed closed and the event must be sent.
    handler.postDelayed(appClosedTask, MAX_INTERVAL);
  }

  public void onResume(boolean firstActivity) {
    // Cancels the pending app-closed event, so a quick return never logs a close.
    handler.removeCallbacks(appClosedTask);

    // A launch is logged only after more than 5 s away; on the first resume lastPauseTime is 0, so
    // this is always true then.
    if (System.currentTimeMillis() - lastPauseTime > MAX_INTERVAL) {
      Analytics.logAppLaunch(firstActivity);
    }
  }

  public void onActivityResult() {
    // returning with a result is not counted as an app launch
    lastPauseTime = System.currentTimeMillis();
  }
}
