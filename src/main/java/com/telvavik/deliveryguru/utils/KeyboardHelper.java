/*
 * Shows helperView while the soft keyboard is open and hides it when the keyboard closes, passing
 * each change to an optional listener. helperView must contain a view with id hideKeyboardButton.
 * initialize registers the visibility listener on the activity and wires that button to hide the
 * keyboard for the focused view.
 */
package com.telvavik.deliveryguru.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavik.deliveryguru.R;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/* Adds hide keyboard button to show up when keyboard is visible */
public class KeyboardHelper {
  public void initialize(
      Activity activity,
      View helperView,
      boolean clearFocusAfterHidingKeyboard,
      KeyboardVisibilityEventListener listener) {
    KeyboardVisibilityEvent.setEventListener(
        activity,
        isOpen -> {
          // new Handler() uses the Looper of the thread running this callback, so the callback
          // must arrive on a Looper thread such as the main thread.
          long delay = isOpen ? 0 : 150;

          // showing is immediate, hiding is delayed
          new Handler()
              .postDelayed(
                  () -> {
                    if (listener != null) {
                      listener.onVisibilityChanged(isOpen);
                    }
                    helperView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                  },
                  delay);
        });

    helperView
        .findViewById(R.id.hideKeyboardButton)
        .setOnClickListener(
            view -> {
              // The window token comes from the focused view, so nothing is done when no view has
              // focus.
              if (activity.getCurrentFocus() != null) {
                InputMethodManager manager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);

                if (clearFocusAfterHidingKeyboard) {
                  activity.getCurrentFocus().clearFocus();
                }
              }
            });
  }

  /**
   * This overload keeps focus after hiding the keyboard.
   */
  public void initialize(Activity activity, View helperView, KeyboardVisibilityEventListener listener) {
    initialize(activity, helperView, false, listener);
  }
}
