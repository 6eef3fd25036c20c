/*
 * Binds the R.layout.cart_view tree: a ConstraintLayout root with a barrier, a cart icon, old
 * price text and an AppTickerView price. inflate builds the tree and bind fills each field,
 * returning a binding only when every lookup succeeds.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.AppTickerView;

public final class CartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final AppTickerView price;

  private CartViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier5,
      @NonNull ImageView cartIcon, @NonNull ConstraintLayout container, @NonNull TextView oldPrice,
      @NonNull AppTickerView price) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.cartIcon = cartIcon;
    this.container = container;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order barrier5, cart_icon, old_price, price. The first absent ID leaves
    // the block with id set to it, and the code after the block turns that ID into a resource name
    // for the exception.
    missingId: {
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      // Resource IDs use underscores while the fields are camel case, so cart_icon fills cartIcon
      // and old_price fills oldPrice.
      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up, because child lookups never
      // return the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppTickerView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new CartViewBinding((ConstraintLayout) rootView, barrier5, cartIcon, container,
          oldPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
