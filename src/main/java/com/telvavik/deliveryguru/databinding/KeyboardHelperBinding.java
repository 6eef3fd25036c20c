/*
 * Binds keyboard_helper: a FrameLayout root, also exposed as keyboardHelper, with a
 * hideKeyboardButton TextView inside it. The inflate overloads inflate the layout and delegate to
 * bind. bind requires only the button to be found by id, and throws an exception naming it when it
 * is absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class KeyboardHelperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hideKeyboardButton;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final FrameLayout keyboardHelper;

  private KeyboardHelperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hideKeyboardButton, @NonNull FrameLayout keyboardHelper) {
    this.rootView = rootView;
    this.hideKeyboardButton = hideKeyboardButton;
    this.keyboardHelper = keyboardHelper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params only; attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardHelperBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hideKeyboardButton;
      TextView hideKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardButton == null) {
        break missingId;
      }

      // No lookup is needed because the root fills this role. The cast comes after the button
      // lookup, so a missing button is reported before a wrong root type.
      FrameLayout keyboardHelper = (FrameLayout) rootView;

      return new KeyboardHelperBinding((FrameLayout) rootView, hideKeyboardButton, keyboardHelper);
    }
    // hideKeyboardButton is the only id that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
