/*
 * Wraps one inflated menu list item and exposes its seven child views: cart button, counter,
 * description, image, notAvailable, price and titleView. inflate creates the item from
 * R.layout.item_menu_list_child and hands its root to bind; a caller may also call bind on a view
 * it inflated elsewhere. bind looks each view up by id in a fixed order and throws at the first
 * one not found, naming that id. A returned binding therefore holds all seven views, and it keeps
 * no state beyond these references.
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

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CartButton;
import com.telvavik.deliveryguru.ui.widget.CounterView;

/**
 * Binding for R.layout.item_menu_list_child; every field is non-null once bind() returns.
 */
public final class ItemMenuListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView titleView;

  private ItemMenuListChildBinding(@NonNull LinearLayout rootView, @NonNull CartButton cartButton,
      @NonNull CounterView counter, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView notAvailable, @NonNull TextView price, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.counter = counter;
    this.description = description;
    this.image = image;
    this.notAvailable = notAvailable;
    this.price = price;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root rather than parent; the manual addView
    // afterwards only works when parent is non-null.
    View root = inflater.inflate(R.layout.item_menu_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListChildBinding bind(@NonNull View rootView) {
    // Each check first stores its id, so on break id names exactly the view that was missing.
    // Example: with cartButton, counter and description present but image absent, the search stops
    // at R.id.image and notAvailable, price and titleView are never looked up.
    int id;
    missingId: {
      id = R.id.cartButton;
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.counter;
      CounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notAvailable;
      TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notAvailable == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemMenuListChildBinding((LinearLayout) rootView, cartButton, counter, description,
          image, notAvailable, price, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
