/*
 * Wraps the R.layout.checkout_bottom_panel_shadow tree, which exposes no child views; the binding
 * holds and returns only the root View.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class CheckoutBottomPanelShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CheckoutBottomPanelShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBottomPanelShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBottomPanelShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params. Attaching is done by addView when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.checkout_bottom_panel_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBottomPanelShadowBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, so a null root is rejected explicitly rather than
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CheckoutBottomPanelShadowBinding(rootView);
  }
}
