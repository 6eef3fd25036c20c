/*
 * Binds the R.layout.cart_button tree, whose root is itself an AppTickerView. The binding exposes
 * that same view both as its root and as cartButtonCounter.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.AppTickerView;

public final class CartButtonBinding implements ViewBinding {
  @NonNull
  private final AppTickerView rootView;

  @NonNull
  public final AppTickerView cartButtonCounter;

  private CartButtonBinding(@NonNull AppTickerView rootView,
      @NonNull AppTickerView cartButtonCounter) {
    this.rootView = rootView;
    this.cartButtonCounter = cartButtonCounter;
  }

  @Override
  @NonNull
  public AppTickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to addView, so it happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cart_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartButtonBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The counter is the root, not a child found by ID, so this cast throws ClassCastException if
    // the root is another view type.
    AppTickerView cartButtonCounter = (AppTickerView) rootView;

    return new CartButtonBinding((AppTickerView) rootView, cartButtonCounter);
  }
}
