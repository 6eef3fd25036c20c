/*
 * Binds the top_snackbar layout: a FrameLayout root holding a LinearLayout container, a TextView
 * and an AppCompatImageButton, all found by ID. inflate creates the tree and may attach it to a
 * parent. bind resolves actionButton, container and textView in that order and stops at the first
 * miss. The root is cast only once every child has been found.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class TopSnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  private TopSnackbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton actionButton, @NonNull LinearLayout container,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always receives the FrameLayout root of this layout.
    View root = inflater.inflate(R.layout.top_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups find an ID anywhere below the root, so this order decides only which missing view
      // is reported first, not how the views must be nested.
      id = R.id.actionButton;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TopSnackbarBinding((FrameLayout) rootView, actionButton, container, textView);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; a missing
    // textView yields a message ending in the resource name for R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
