/*
 * Wraps one inflated order row whose root is a SwipeLayout, and exposes its content container,
 * text fields, remove button and the swipe layout. inflate creates the row from
 * R.layout.item_order and passes its root to bind. bind looks up eight child views by id in a
 * fixed order and throws at the first one missing; swipeLayout is not looked up but taken from the
 * root. A returned binding thus holds all ten references and no other state.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.item_order; every field is non-null once bind() returns.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  private ItemOrderBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout contentContainer,
      @NonNull TextView discountName, @NonNull TextView number, @NonNull TextView paymentMethod,
      @NonNull ImageView removeButton, @NonNull TextView shippingMethod, @NonNull TextView status,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.discountName = discountName;
    this.number = number;
    this.paymentMethod = paymentMethod;
    this.removeButton = removeButton;
    this.shippingMethod = shippingMethod;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // The row is inflated unattached so inflate returns the SwipeLayout root, not parent; a true
    // attachToParent then adds it by hand and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view.
    // Example: with contentContainer, discountName and number present but paymentMethod absent, id
    // is R.id.paymentMethod and none of the later views is checked.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.shippingMethod;
      TextView shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // swipeLayout is the root itself rather than a child found by id, so it and getRoot() refer
      // to the same SwipeLayout. This step cannot break the search; a root of another type fails
      // here with ClassCastException.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object as
      // swipeLayout.
      return new ItemOrderBinding((SwipeLayout) rootView, contentContainer, discountName, number,
          paymentMethod, removeButton, shippingMethod, status, swipeLayout, title, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
