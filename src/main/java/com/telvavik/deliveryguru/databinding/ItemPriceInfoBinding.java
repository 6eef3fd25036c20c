/*
 * Wraps one inflated price row and exposes its buttons container, cart button, notAvailable text
 * and price text. inflate creates the row from R.layout.item_price_info and hands the root to
 * bind, or a caller passes an already inflated view directly to bind. bind looks up the four views
 * by id in a fixed order and throws at the first one it cannot find, naming its id, so a returned
 * binding always holds all four.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CartButton;

/**
 * Binding for R.layout.item_price_info; every field is non-null once bind() returns.
 */
public final class ItemPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final TextView priceView;

  private ItemPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull CartButton cartButton,
      @NonNull TextView notAvailable, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cartButton = cartButton;
    this.notAvailable = notAvailable;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root, which is what bind needs, while parent only
    // supplies layout params; the later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceInfoBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked. For example, if buttonsContainer and
    // cartButton are found but notAvailable is not, the break leaves id as R.id.notAvailable,
    // priceView is never looked up, and the message names notAvailable.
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

      id = R.id.notAvailable;
      TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notAvailable == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ItemPriceInfoBinding((LinearLayout) rootView, buttonsContainer, cartButton,
          notAvailable, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
