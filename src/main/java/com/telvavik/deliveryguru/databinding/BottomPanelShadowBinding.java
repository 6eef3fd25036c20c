/*
 * Wraps the R.layout.bottom_panel_shadow tree, which exposes no child views, so the binding only
 * holds and returns its root View.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class BottomPanelShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BottomPanelShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPanelShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPanelShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.bottom_panel_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPanelShadowBinding bind(@NonNull View rootView) {
    // No child lookup runs that would touch rootView, so a null root is rejected here instead of
    // producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomPanelShadowBinding(rootView);
  }
}
