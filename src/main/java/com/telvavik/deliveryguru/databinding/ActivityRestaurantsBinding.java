/*
 * Binds the restaurant list layout: an app bar, a content area with a RecyclerView, an empty-state
 * group with an image and text, and nested bindings for a sort footer and a toolbar. bind performs
 * nine ID lookups in field order and builds the instance only after all succeed. Plain views are
 * stored as found. The sortFooter and toolbar views are each passed to their own binding class's
 * bind, and the resulting bindings are stored. The root is a ConstraintLayout, and rootView and
 * root both refer to it.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

public final class ActivityRestaurantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled by its own ID lookup, unlike root, which is the root view itself even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding, so the footer's own views are reached through it rather than directly from
   * this class.
   */
  @NonNull
  public final RestaurantsSortFooterBinding sortFooter;

  @NonNull
  public final NavbarBinding toolbar;

  private ActivityRestaurantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout content,
      @NonNull FrameLayout contentContainer, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyState, @NonNull TextView emptyTextView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
      @NonNull RestaurantsSortFooterBinding sortFooter, @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.contentContainer = contentContainer;
    this.emptyImage = emptyImage;
    this.emptyState = emptyState;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.sortFooter = sortFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached here. Attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups but sets no id, so its position does not affect which ID an
      // error reports.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sortFooter;
      View sortFooter = ViewBindings.findChildViewById(rootView, id);
      if (sortFooter == null) {
        break missingId;
      }
      // Runs before the toolbar lookup. If the toolbar is then missing, the footer binding already
      // built here is simply dropped when the exception is thrown.
      RestaurantsSortFooterBinding sortFooterBinding = RestaurantsSortFooterBinding.bind(sortFooter);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding toolbarBinding = NavbarBinding.bind(toolbar);

      // The constructor receives the two bindings, not the raw footer and toolbar views. Callers
      // therefore reach those views only through the bindings.
      return new ActivityRestaurantsBinding((ConstraintLayout) rootView, appBar, content,
          contentContainer, emptyImage, emptyState, emptyTextView, recyclerView, root,
          sortFooterBinding, toolbarBinding);
    }
    // id is whichever of the nine IDs failed first. For example, a missing emptyState reports that
    // entry even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
