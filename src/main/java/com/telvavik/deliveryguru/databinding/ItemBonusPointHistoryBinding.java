/*
 * Binds the item_bonus_point_history layout, whose LinearLayout root holds three text views for an
 * order date, an order number and a bonus sum. bind() looks up the three IDs in that order and
 * returns an instance only when all exist. Otherwise it throws with the name of the first absent
 * ID.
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
 * Binding for R.layout.item_bonus_point_history; every field is non-null once bind() returns.
 */
public final class ItemBonusPointHistoryBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot() returns that type and callers can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusOrderDate;

  @NonNull
  public final TextView bonusOrderNumber;

  @NonNull
  public final TextView bonusSum;

  private ItemBonusPointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusOrderDate, @NonNull TextView bonusOrderNumber,
      @NonNull TextView bonusSum) {
    this.rootView = rootView;
    this.bonusOrderDate = bonusOrderDate;
    this.bonusOrderNumber = bonusOrderNumber;
    this.bonusSum = bonusSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters. The view is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusPointHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only the root's descendants, so the root's own ID is never matched here.
      id = R.id.bonusOrderDate;
      TextView bonusOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (bonusOrderDate == null) {
        break missingId;
      }

      id = R.id.bonusOrderNumber;
      TextView bonusOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (bonusOrderNumber == null) {
        break missingId;
      }

      id = R.id.bonusSum;
      TextView bonusSum = ViewBindings.findChildViewById(rootView, id);
      if (bonusSum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all three
      // text views were found.
      return new ItemBonusPointHistoryBinding((LinearLayout) rootView, bonusOrderDate,
          bonusOrderNumber, bonusSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
