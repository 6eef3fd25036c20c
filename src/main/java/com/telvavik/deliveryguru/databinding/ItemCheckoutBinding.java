/*
 * Binds the item_checkout layout, a LinearLayout row with title, modifiers, price and gift-item
 * text views and a text container. bind() requires all five IDs and builds the immutable binding
 * only when every lookup returns a view. A missing one ends in a NullPointerException naming it.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.item_checkout; every field is non-null once bind() returns.
 */
public final class ItemCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftItem;

  @NonNull
  public final TextView modifiers;

  @NonNull
  public final TextView price;

  /**
   * Looked up as its own field even though other views may sit inside it, since each lookup
   * searches the subtrees below the root.
   */
  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private ItemCheckoutBinding(@NonNull LinearLayout rootView, @NonNull TextView giftItem,
      @NonNull TextView modifiers, @NonNull TextView price, @NonNull LinearLayout textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.giftItem = giftItem;
    this.modifiers = modifiers;
    this.price = price;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the result is never attached and the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order giftItem, modifiers, price, textContainer, title. With both
    // price and title absent, the message names only price.
    missingId: {
      id = R.id.giftItem;
      TextView giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.modifiers;
      TextView modifiers = ViewBindings.findChildViewById(rootView, id);
      if (modifiers == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCheckoutBinding((LinearLayout) rootView, giftItem, modifiers, price,
          textContainer, title);
    }
    // Reached only through a break, when id holds the failed lookup's ID. getResourceName gives a
    // name such as com.telvavik.deliveryguru:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
