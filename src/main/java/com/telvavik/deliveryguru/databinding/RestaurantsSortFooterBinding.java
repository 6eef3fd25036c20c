/*
 * Wraps an inflated restaurants_sort_footer layout, whose root is a LinearLayout, and exposes its
 * two sort buttons as typed fields. Both inflate overloads inflate without attaching, optionally
 * add the result to the parent, then pass the root to bind. bind looks up each button by ID and
 * either builds the holder or throws naming the first ID it could not find. The sortContainer
 * field and the private root refer to the same LinearLayout instance.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class RestaurantsSortFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton sortByDistanceButton;

  @NonNull
  public final AppCompatButton sortByNameButton;

  @NonNull
  public final LinearLayout sortContainer;

  private RestaurantsSortFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton sortByDistanceButton, @NonNull AppCompatButton sortByNameButton,
      @NonNull LinearLayout sortContainer) {
    this.rootView = rootView;
    this.sortByDistanceButton = sortByDistanceButton;
    this.sortByNameButton = sortByNameButton;
    this.sortContainer = sortContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsSortFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsSortFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root with the
    // parent's layout params while returning the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.restaurants_sort_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsSortFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, and id always holds
    // the last ID tried; if sortByNameButton is absent, the message names R.id.sortByNameButton.
    missingId: {
      id = R.id.sortByDistanceButton;
      AppCompatButton sortByDistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (sortByDistanceButton == null) {
        break missingId;
      }

      id = R.id.sortByNameButton;
      AppCompatButton sortByNameButton = ViewBindings.findChildViewById(rootView, id);
      if (sortByNameButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the container is
      // taken by casting; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout sortContainer = (LinearLayout) rootView;

      return new RestaurantsSortFooterBinding((LinearLayout) rootView, sortByDistanceButton,
          sortByNameButton, sortContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
