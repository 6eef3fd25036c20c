/*
 * Binds the time_shipping layout: a ConstraintLayout root, also exposed as timeContainer, with two
 * image views, a LinearLayout text container and a TextView found by ID. inflate creates the tree
 * and optionally attaches it before handing the root to bind. bind walks the IDs in a fixed order,
 * placing the root cast between the lookups. It throws naming the first ID it cannot find.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class TimeShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView placeIcon;

  @NonNull
  public final AppCompatImageView shippingRightArrow;

  @NonNull
  public final LinearLayout shippingTextContainer;

  /**
   * Refers to the same object that getRoot returns, not to a nested child.
   */
  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView timeShipping;

  private TimeShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView placeIcon, @NonNull AppCompatImageView shippingRightArrow,
      @NonNull LinearLayout shippingTextContainer, @NonNull ConstraintLayout timeContainer,
      @NonNull TextView timeShipping) {
    this.rootView = rootView;
    this.placeIcon = placeIcon;
    this.shippingRightArrow = shippingRightArrow;
    this.shippingTextContainer = shippingTextContainer;
    this.timeContainer = timeContainer;
    this.timeShipping = timeShipping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout's ConstraintLayout root even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.time_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeShippingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is placeIcon, shippingRightArrow, shippingTextContainer, then timeShipping;
    // with the last two both missing, only shippingTextContainer is reported.
    missingId: {
      id = R.id.placeIcon;
      AppCompatImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeIcon == null) {
        break missingId;
      }

      id = R.id.shippingRightArrow;
      AppCompatImageView shippingRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (shippingRightArrow == null) {
        break missingId;
      }

      id = R.id.shippingTextContainer;
      LinearLayout shippingTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingTextContainer == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a ConstraintLayout throws
      // ClassCastException after the first three children are found and before timeShipping is
      // checked, so it hides a missing timeShipping.
      ConstraintLayout timeContainer = (ConstraintLayout) rootView;

      id = R.id.timeShipping;
      // Searched below the root only, like every findChildViewById call; an ID placed on the root
      // itself would count as missing.
      TextView timeShipping = ViewBindings.findChildViewById(rootView, id);
      if (timeShipping == null) {
        break missingId;
      }

      return new TimeShippingBinding((ConstraintLayout) rootView, placeIcon, shippingRightArrow,
          shippingTextContainer, timeContainer, timeShipping);
    }
    // id still holds the ID that failed, for example R.id.placeIcon when the first lookup returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
