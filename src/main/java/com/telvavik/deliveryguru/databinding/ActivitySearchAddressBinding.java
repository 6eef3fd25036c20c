/*
 * Binds the address search layout: an app bar, a query input with its container, a RecyclerView
 * named recycler, a content container and a toolbar, all under a ConstraintLayout root. inflate
 * creates the tree from R.layout.activity_search_address and passes it to bind. bind performs six
 * ID lookups in field order and constructs the binding only when every one succeeds. A missing
 * view raises a NullPointerException naming its resource.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.telvavik.deliveryguru.R;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout queryContainer;

  @NonNull
  public final TextInputEditText queryView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The same instance as rootView, since bind fills it by casting the root view and not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout queryContainer, @NonNull TextInputEditText queryView,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout root, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.queryContainer = queryContainer;
    this.queryView = queryView;
    this.recycler = recycler;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are ignored until the caller
    // attaches the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so the explicit addView below is
    // the only place it happens.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.queryContainer;
      LinearLayout queryContainer = ViewBindings.findChildViewById(rootView, id);
      if (queryContainer == null) {
        break missingId;
      }

      id = R.id.queryView;
      // The declared type drives an implicit cast. A view with this ID that is not a
      // TextInputEditText throws ClassCastException here instead of taking the missing-view break.
      TextInputEditText queryView = ViewBindings.findChildViewById(rootView, id);
      if (queryView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, before the
      // toolbar lookup runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivitySearchAddressBinding((ConstraintLayout) rootView, appBarLayout,
          contentContainer, queryContainer, queryView, recycler, root, toolbar);
    }
    // id still holds the ID whose lookup returned null, because each assignment happens just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
