/*
 * Binds the item_restaurant layout: a ConstraintLayout root with four TextViews for distance,
 * metro, title and working hours. The inflate overloads inflate the layout and delegate to bind.
 * bind checks the views in the order distance, metro, title, workingHours. The first one not found
 * stops binding with an exception naming its resource id, and the views after it are not looked
 * up.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and always hold all four views.
 */
public final class ItemRestaurantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView metro;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workingHours;

  private ItemRestaurantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull TextView metro, @NonNull TextView title, @NonNull TextView workingHours) {
    this.rootView = rootView;
    this.distance = distance;
    this.metro = metro;
    this.title = title;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only provides layout params. The optional attach happens through
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The lookup order decides which id is reported: if metro and title are both absent, the
    // message names metro.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.metro;
      TextView metro = ViewBindings.findChildViewById(rootView, id);
      if (metro == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workingHours;
      TextView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemRestaurantBinding((ConstraintLayout) rootView, distance, metro, title,
          workingHours);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
