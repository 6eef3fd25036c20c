/*
 * Binds the single-restaurant layout: a RestaurantView and a toolbar, held as a NavbarBinding
 * instead of a raw view. inflate delegates to bind. bind checks restaurantView first and then
 * toolbar, and the first one missing is reported by resource name in a NullPointerException.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView;

public final class ActivityRestaurantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RestaurantView restaurantView;

  @NonNull
  public final FrameLayout root;

  /**
   * A nested binding, built by passing the toolbar view found under the root to
   * NavbarBinding.bind.
   */
  @NonNull
  public final NavbarBinding toolbar;

  private ActivityRestaurantBinding(@NonNull FrameLayout rootView,
      @NonNull RestaurantView restaurantView, @NonNull FrameLayout root,
      @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.restaurantView = restaurantView;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restaurant, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restaurantView;
      RestaurantView restaurantView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantView == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View and only then handed to NavbarBinding.bind. Whatever that call
      // does with the view is outside this method's missingId check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding toolbarBinding = NavbarBinding.bind(toolbar);

      return new ActivityRestaurantBinding((FrameLayout) rootView, restaurantView, root,
          toolbarBinding);
    }
    // id holds either R.id.restaurantView or R.id.toolbar, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
