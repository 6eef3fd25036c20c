/*
 * Wraps the item_restaurant_photo layout, whose root is itself the ImageView. rootView and image
 * refer to the same object, so there are no child lookups that could fail.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class ItemRestaurantPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemRestaurantPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_restaurant_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantPhotoBinding bind(@NonNull View rootView) {
    // The null check is explicit because nothing else dereferences rootView before the cast.
    // Casting null would succeed and store null in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root itself cast to ImageView, not a child found by id. A root of another type
    // throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ItemRestaurantPhotoBinding((ImageView) rootView, image);
  }
}
