/*
 * Wraps the standard_divider layout, whose root is a plain View with no exposed children. bind
 * only checks for null and stores the root, so getRoot is the sole accessor.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class StandardDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StandardDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached guarantees the stored root is the divider view itself, not the parent.
    View root = inflater.inflate(R.layout.standard_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardDividerBinding bind(@NonNull View rootView) {
    // There are no child lookups or casts, so this is the only validation; a null root would
    // otherwise be stored as is.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StandardDividerBinding(rootView);
  }
}
