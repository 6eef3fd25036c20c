/*
 * Holds direct references to the views of the activity_menu_detail layout so callers avoid
 * repeated lookups. inflate() builds the view tree from the layout and hands it to bind(). bind()
 * finds each required child by ID and passes the toolbar's included layout to NavbarBinding.bind.
 * It returns an instance only when every lookup succeeds. A missing view ends bind() with a
 * NullPointerException that names the first ID not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.activity_menu_detail; every field is non-null once bind() returns.
 */
public final class ActivityMenuDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 fragmentPager;

  /**
   * Same FrameLayout object that getRoot() returns. bind() fills it by casting rootView, not by an
   * ID lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final NavbarBinding toolbar;

  private ActivityMenuDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 fragmentPager, @NonNull FrameLayout root,
      @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentPager = fragmentPager;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentPager;
      ViewPager2 fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs before
      // the toolbar lookup is tried.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivityMenuDetailBinding((FrameLayout) rootView, fragmentPager, root,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
