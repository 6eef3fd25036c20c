/*
 * Wraps the activity_debug_settings layout in one object whose public fields point at its four
 * AppCompatSpinner views and its one TextView, so callers need no findViewById calls of their own.
 * Both inflate overloads end in bind. bind looks up every view and calls the private constructor
 * only when all five were found, so every instance holds five non-null views under a
 * LinearLayoutCompat top view.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatSpinner currencySpinner;

  @NonNull
  public final TextView forceCrashButton;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final AppCompatSpinner mapPrimaryLanguageSpinner;

  @NonNull
  public final AppCompatSpinner mapServerSpinner;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views that already
   * passed their null checks.
   */
  private ActivityDebugSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatSpinner currencySpinner, @NonNull TextView forceCrashButton,
      @NonNull AppCompatSpinner languageSpinner, @NonNull AppCompatSpinner mapPrimaryLanguageSpinner,
      @NonNull AppCompatSpinner mapServerSpinner) {
    this.rootView = rootView;
    this.currencySpinner = currencySpinner;
    this.forceCrashButton = forceCrashButton;
    this.languageSpinner = languageSpinner;
    this.mapPrimaryLanguageSpinner = mapPrimaryLanguageSpinner;
    this.mapServerSpinner = mapServerSpinner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view the binding was built from, typed as the layout's LinearLayoutCompat top
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned tree is not placed in any container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because inflating with true would return the parent rather than the layout's
    // own top view. Attaching is done by hand below so bind always gets the top view. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, which skips the
    // constructor and reaches the throw below. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.currencySpinner;
      AppCompatSpinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.forceCrashButton;
      TextView forceCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (forceCrashButton == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.mapPrimaryLanguageSpinner;
      AppCompatSpinner mapPrimaryLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mapPrimaryLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.mapServerSpinner;
      AppCompatSpinner mapServerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mapServerSpinner == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a top view that is not a LinearLayoutCompat fails with
      // a ClassCastException only once every child was found.
      return new ActivityDebugSettingsBinding((LinearLayoutCompat) rootView, currencySpinner,
          forceCrashButton, languageSpinner, mapPrimaryLanguageSpinner, mapServerSpinner);
    }
    // getResourceName turns the int id into its package:type/entry form. A missing
    // mapServerSpinner, for example, gives a message ending in id/mapServerSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
