/*
 * Wraps one inflated promo item and exposes its date, description and picture views. inflate
 * creates the item from R.layout.item_promo_action and passes the root to bind, which looks up
 * dateView, description and picture by id in that order. The first lookup that fails ends the
 * search and is reported in an exception, so a returned binding always holds all three views.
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

/**
 * Binding for R.layout.item_promo_action; every field is non-null once bind() returns.
 */
public final class ItemPromoActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView picture;

  private ItemPromoActionBinding(@NonNull LinearLayout rootView, @NonNull TextView dateView,
      @NonNull TextView description, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.description = description;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so inflate returns its own root for bind; attaching is left
    // to the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_promo_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoActionBinding bind(@NonNull View rootView) {
    int id;
    // id records the view being checked. If dateView is present but description is missing, the
    // break leaves id as R.id.description, picture is never checked, and that name goes into the
    // message.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new ItemPromoActionBinding((LinearLayout) rootView, dateView, description, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
