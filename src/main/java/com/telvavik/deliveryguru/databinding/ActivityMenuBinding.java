/*
 * Holds the root view, the fragment container and the included navigation bar of
 * R.layout.activity_menu for typed access. Both inflate overloads go through bind, which looks the
 * views up by id and fails with the missing view's resource name if either is absent.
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

/**
 * Binding for R.layout.activity_menu; every field is non-null once bind() returns.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final NavbarMainBinding navBar;

  private ActivityMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment,
      @NonNull NavbarMainBinding navBar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false applies the parent's layout parameters. The view is
    // attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id that failed, so the
    // message below names that view. When both views are found, the block returns and the throw is
    // never reached.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.navBar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The navBar view gets its own binding, so its children are checked in the same way.
      NavbarMainBinding binding_navBar = NavbarMainBinding.bind(navBar);

      // The cast assumes the layout's root view is a FrameLayout.
      return new ActivityMenuBinding((FrameLayout) rootView, fragment, binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
