/*
 * Binds layout_restaurant_bottom_sheet: a ConstraintLayout root, also exposed as
 * restaurantBottomSheet, holding a RestaurantView from the app's ui package. The inflate overloads
 * inflate the layout and hand the root to bind. bind casts the root first and then requires
 * restaurantView, throwing an exception naming that id when it is absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView;

public final class LayoutRestaurantBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's id.
   */
  @NonNull
  public final ConstraintLayout restaurantBottomSheet;

  @NonNull
  public final RestaurantView restaurantView;

  private LayoutRestaurantBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout restaurantBottomSheet, @NonNull RestaurantView restaurantView) {
    this.rootView = rootView;
    this.restaurantBottomSheet = restaurantBottomSheet;
    this.restaurantView = restaurantView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestaurantBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only provides layout params. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_restaurant_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestaurantBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookup, so a wrong root type surfaces as ClassCastException
      // ahead of any missing-view error.
      ConstraintLayout restaurantBottomSheet = (ConstraintLayout) rootView;

      id = R.id.restaurantView;
      // The generic result is cast to RestaurantView on assignment; a view with this id of another
      // class throws ClassCastException.
      RestaurantView restaurantView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantView == null) {
        break missingId;
      }

      return new LayoutRestaurantBottomSheetBinding((ConstraintLayout) rootView,
          restaurantBottomSheet, restaurantView);
    }
    // Only the restaurantView id can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
