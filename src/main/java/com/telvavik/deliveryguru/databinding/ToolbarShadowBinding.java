/*
 * Wraps the toolbar_shadow layout, whose root View is also exposed as shadowView. bind null-checks
 * the root and stores it twice, so both accessors return the same object.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class ToolbarShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shadowView;

  private ToolbarShadowBinding(@NonNull View rootView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShadowBinding bind(@NonNull View rootView) {
    // No cast or lookup follows that would fail on null, so this check is the only guard; it fails
    // with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The shadow view is the root itself, and child lookups skip the root, so there is nothing to
    // search.
    View shadowView = rootView;

    return new ToolbarShadowBinding(rootView, shadowView);
  }
}
