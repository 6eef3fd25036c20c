/*
 * Binds R.layout.cart_order_button into an existing parent. The only inflate overload adds the
 * layout's views under parent. bind then treats that parent as the root and finds the subtitle and
 * title text views among its descendants. A missing view ends in a NullPointerException naming its
 * ID.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class CartOrderButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderButtonSubtitle;

  @NonNull
  public final TextView orderButtonTitle;

  private CartOrderButtonBinding(@NonNull View rootView, @NonNull TextView orderButtonSubtitle,
      @NonNull TextView orderButtonTitle) {
    this.rootView = rootView;
    this.orderButtonSubtitle = orderButtonSubtitle;
    this.orderButtonTitle = orderButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it and then used as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attachToRoot argument, the inflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.cart_order_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CartOrderButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderButtonSubtitle;
      TextView orderButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.orderButtonTitle;
      TextView orderButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, since the root here is whatever View the caller passed.
      return new CartOrderButtonBinding(rootView, orderButtonSubtitle, orderButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
