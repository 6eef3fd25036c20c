/*
 * Binds the item_cart_list layout, whose root is a SwipeLayout holding the cart row. The row has
 * an image, name, description, price, a CartButton, a remove icon, a gift label and overlay, a
 * not-available label and a divider. bind() verifies the ten child IDs in alphabetical order and
 * exposes the root twice, as getRoot() and as swipeLayout. If any ID is absent it throws a
 * NullPointerException naming the first one; if the root or a child has another type, the casts
 * throw ClassCastException.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CartButton;

/**
 * Binding for R.layout.item_cart_list; every field is non-null once bind() returns.
 */
public final class ItemCartListBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Declared as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView giftItem;

  /**
   * Also a plain View; bind() only requires that the ID exists.
   */
  @NonNull
  public final View giftOverlay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView remove;

  /**
   * Same object as rootView, typed as SwipeLayout so callers can use SwipeLayout methods without
   * casting getRoot().
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemCartListBinding(@NonNull SwipeLayout rootView, @NonNull View bottomDivider,
      @NonNull CartButton cartButton, @NonNull TextView description, @NonNull TextView giftItem,
      @NonNull View giftOverlay, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView notAvailable, @NonNull TextView price, @NonNull ImageView remove,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cartButton = cartButton;
    this.description = description;
    this.giftItem = giftItem;
    this.giftOverlay = giftOverlay;
    this.image = image;
    this.name = name;
    this.notAvailable = notAvailable;
    this.price = price;
    this.remove = remove;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout parameters while leaving it
    // detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cartButton;
      // CartButton is a custom class, so a view with this ID of another class makes the assignment
      // throw ClassCastException.
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.giftItem;
      TextView giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.giftOverlay;
      View giftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (giftOverlay == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root is cast only after all ten child lookups succeed, so missing-ID errors are always
      // reported before a wrong root type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // rootView and swipeLayout receive the same object, so both constructor slots hold one
      // instance.
      return new ItemCartListBinding((SwipeLayout) rootView, bottomDivider, cartButton, description,
          giftItem, giftOverlay, image, name, notAvailable, price, remove, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
