/*
 * Holds typed references to the views of the dish search layout. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up each required child by id in a fixed order
 * and wraps the three nested sub-layouts in their own binding objects. It then hands everything to
 * the private constructor. If any child is absent, bind throws a NullPointerException naming the
 * first missing id, so a caller gets a fully populated binding or none at all.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class FragmentDishSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the public root field refers to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout emptyRecommendationsView;

  @NonNull
  public final TextView emptyView;

  /**
   * A binding for a nested sub-layout rather than a single view; that sub-layout's own children
   * are reached through it, as with keyboardHelper and loadingProgressBar below.
   */
  @NonNull
  public final StandardDividerBinding emptyViewDivider;

  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final FrameLayout frameFilter;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final KeyboardHelperBinding keyboardHelper;

  @NonNull
  public final LoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final LinearLayout queryContainer;

  @NonNull
  public final EditText queryView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, obtained in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentDishSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearButton,
      @NonNull LinearLayout emptyRecommendationsView, @NonNull TextView emptyView,
      @NonNull StandardDividerBinding emptyViewDivider, @NonNull AppCompatButton filterButton,
      @NonNull FrameLayout frameFilter, @NonNull FrameLayout frameLayout,
      @NonNull KeyboardHelperBinding keyboardHelper,
      @NonNull LoadingProgressBarBinding loadingProgressBar,
      @NonNull LinearLayout queryContainer, @NonNull EditText queryView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.emptyRecommendationsView = emptyRecommendationsView;
    this.emptyView = emptyView;
    this.emptyViewDivider = emptyViewDivider;
    this.filterButton = filterButton;
    this.frameFilter = frameFilter;
    this.frameLayout = frameLayout;
    this.keyboardHelper = keyboardHelper;
    this.loadingProgressBar = loadingProgressBar;
    this.queryContainer = queryContainer;
    this.queryView = queryView;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDishSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build LayoutParams for the
    // root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDishSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true, because with true
    // LayoutInflater would return the parent instead of the layout root; the parent is passed only
    // so LayoutParams can be built, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dish_search, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDishSearchBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id of the first child
    // that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path; because lookups run in this order, only the first missing view is reported.
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.emptyRecommendationsView;
      LinearLayout emptyRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecommendationsView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewDivider;
      // Included sub-layouts are found as plain Views and then wrapped;
      // StandardDividerBinding.bind may itself throw if that sub-layout lacks its own required
      // children.
      View emptyViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDivider == null) {
        break missingId;
      }
      StandardDividerBinding binding_emptyViewDivider = StandardDividerBinding.bind(emptyViewDivider);

      id = R.id.filterButton;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.frameFilter;
      FrameLayout frameFilter = ViewBindings.findChildViewById(rootView, id);
      if (frameFilter == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.keyboardHelper;
      View keyboardHelper = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHelper == null) {
        break missingId;
      }
      KeyboardHelperBinding binding_keyboardHelper = KeyboardHelperBinding.bind(keyboardHelper);

      id = R.id.loadingProgressBar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.queryContainer;
      LinearLayout queryContainer = ViewBindings.findChildViewById(rootView, id);
      if (queryContainer == null) {
        break missingId;
      }

      id = R.id.queryView;
      EditText queryView = ViewBindings.findChildViewById(rootView, id);
      if (queryView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only the root's
      // descendants; a root that is not a RelativeLayout throws ClassCastException here after
      // every child was found.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentDishSearchBinding((RelativeLayout) rootView, clearButton,
          emptyRecommendationsView, emptyView, binding_emptyViewDivider, filterButton, frameFilter,
          frameLayout, binding_keyboardHelper, binding_loadingProgressBar, queryContainer,
          queryView, recyclerView, root);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so the
    // exception names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
