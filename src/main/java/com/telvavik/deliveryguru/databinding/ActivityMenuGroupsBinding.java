/*
 * Binds the activity_menu_groups layout. inflate() builds the tree, and bind() looks up the groups
 * RecyclerView and the included search bar by ID, passing the latter to SearchButtonBinding.bind.
 * Fields are final and set once in the private constructor, so the only way to get an instance is
 * through bind(). bind() either returns a fully populated binding or throws.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.activity_menu_groups; every field is non-null once bind() returns.
 */
public final class ActivityMenuGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView groupsRecyclerView;

  @NonNull
  public final SearchButtonBinding searchBar;

  private ActivityMenuGroupsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupsRecyclerView, @NonNull SearchButtonBinding searchBar) {
    this.rootView = rootView;
    this.groupsRecyclerView = groupsRecyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuGroupsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing-view check share one exit. A break skips the return and
    // falls through to the throw, with id still holding the ID that failed; for example, a missing
    // searchBar yields a message ending in "id/searchBar".
    missingId: {
      id = R.id.groupsRecyclerView;
      RecyclerView groupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchButtonBinding binding_searchBar = SearchButtonBinding.bind(searchBar);

      // The root is cast only here, so a root that is not a FrameLayout throws ClassCastException
      // after all children were found.
      return new ActivityMenuGroupsBinding((FrameLayout) rootView, groupsRecyclerView,
          binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
