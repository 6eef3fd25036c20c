/*
 * Wraps one inflated dish search result row and gives typed access to its seven child views.
 * Either inflate builds the row from R.layout.item_dish_search_result and hands its root to bind,
 * or a caller hands an already inflated view straight to bind. bind looks each child up by id,
 * stops at the first one it cannot find and throws, so an instance exists only when every lookup
 * has succeeded. The instance holds only these view references and no other state.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for R.layout.item_dish_search_result; every field is non-null once bind() returns.
 */
public final class ItemDishSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final TextView price;

  private ItemDishSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull CartButton cartButton,
      @NonNull CounterView counter, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView notAvailable, @NonNull TextView price) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cartButton = cartButton;
    this.counter = counter;
    this.image = image;
    this.name = name;
    this.notAvailable = notAvailable;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated without a container, so it is never attached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDishSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the row root rather than parent, which is the view
    // bind must receive, while parent still supplies the layout params. Attaching is done by hand
    // afterwards, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dish_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDishSearchResultBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the first missing view.
    // Example: if buttonsContainer, cartButton and counter are found but image is not, control
    // leaves the block with id equal to R.id.image and the later checks never run.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemDishSearchResultBinding((LinearLayout) rootView, buttonsContainer, cartButton,
          counter, image, name, notAvailable, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
