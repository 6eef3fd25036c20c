/*
 * Binds the R.layout.card_recommend_item tree: a FrameLayout root containing a button container,
 * cart button, counter, dish image, name and price. inflate creates the tree and passes it to
 * bind, which resolves the six children in a fixed order and stops at the first absent one. A
 * successful bind returns a binding whose final fields point into that one tree. A failed bind
 * throws NullPointerException carrying the missing ID's resource name.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CartButton;
import com.telvavik.deliveryguru.ui.widget.CounterView;

public final class CardRecommendItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private CardRecommendItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull CartButton cartButton,
      @NonNull CounterView counter, @NonNull ImageView dishImage, @NonNull TextView name,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cartButton = cartButton;
    this.counter = counter;
    this.dishImage = dishImage;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it; addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.card_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is buttonContainer, cartButton, counter, dishImage, name, price. If, say,
    // counter and price are both absent, id holds counter's ID at the break, so the message
    // reports counter.
    missingId: {
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cartButton;
      // findChildViewById is generic, so a view with this ID but another class fails here with
      // ClassCastException rather than the missing-ID error.
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.counter;
      CounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.dishImage;
      ImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CardRecommendItemBinding((FrameLayout) rootView, buttonContainer, cartButton,
          counter, dishImage, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
