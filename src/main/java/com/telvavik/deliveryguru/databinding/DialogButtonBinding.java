/*
 * Binds the dialog_button layout, whose root is itself an AppCompatButton, so there are no child
 * lookups and no missing-view error path. The root is exposed both through getRoot and as
 * deleteButton, which are the same object.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class DialogButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton deleteButton;

  private DialogButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton deleteButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A layout whose root is not an AppCompatButton makes the cast in bind throw
    // ClassCastException.
    View root = inflater.inflate(R.layout.dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; without it a null root would
    // pass the cast and be stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton deleteButton = (AppCompatButton) rootView;

    return new DialogButtonBinding((AppCompatButton) rootView, deleteButton);
  }
}
