/*
 * Binds the fragment_dish_gallery layout, a RelativeLayout root with a close ImageView and a
 * HackyViewPager, to typed fields. Both inflate overloads inflate the layout and call bind. bind
 * looks up closeButton and then sliderPager by id, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.HackyViewPager;

public final class FragmentDishGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final HackyViewPager sliderPager;

  private FragmentDishGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull HackyViewPager sliderPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sliderPager = sliderPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDishGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes have no
    // parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDishGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dish_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDishGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If closeButton is missing, id still holds R.id.closeButton at the break and sliderPager is
    // never searched; if only sliderPager is missing, id holds R.id.sliderPager.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sliderPager;
      HackyViewPager sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new FragmentDishGalleryBinding((RelativeLayout) rootView, closeButton, sliderPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
