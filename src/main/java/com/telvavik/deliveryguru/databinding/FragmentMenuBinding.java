/*
 * Holds typed references to the menu screen: the app bar, the menu list and two nested sub-layouts
 * wrapped in their own bindings. inflate builds the layout and defers to bind. bind resolves each
 * child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A binding for an included sub-layout, not a View, so its children are reached through it.
   */
  @NonNull
  public final DeliveryBinding deliveryLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SearchButtonBinding searchBar;

  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppBarLayout appBar,
      @NonNull DeliveryBinding deliveryLayout, @NonNull RecyclerView menuRecyclerView,
      @NonNull CoordinatorLayout rootView, @NonNull SearchButtonBinding searchBar) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.deliveryLayout = deliveryLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built; attaching is left to the branch
    // below so that the returned View is always the layout root.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      View deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }
      DeliveryBinding binding_deliveryLayout = DeliveryBinding.bind(deliveryLayout);

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The cast sits before the searchBar lookup but does not touch id, so a missing searchBar is
      // still reported correctly; a root of another type throws ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // SearchButtonBinding.bind checks that sub-layout's own children and may throw before this
      // constructor runs.
      SearchButtonBinding binding_searchBar = SearchButtonBinding.bind(searchBar);

      return new FragmentMenuBinding((CoordinatorLayout) rootView, appBar, binding_deliveryLayout,
          menuRecyclerView, root, binding_searchBar);
    }
    // Reached only through a break. For example, when appBar exists but deliveryLayout does not,
    // id still holds R.id.deliveryLayout and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
