/*
 * Holds typed references to the activity_android_pay layout: a FrameLayout root holding one
 * required status TextView. inflate() creates the tree, attaches it by hand if asked, and passes
 * it to bind(). bind() throws NullPointerException naming googlePayStatusText's id if that view is
 * absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityAndroidPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView googlePayStatusText;

  /**
   * Same object as rootView; both fields point at the inflated FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityAndroidPayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView googlePayStatusText, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.googlePayStatusText = googlePayStatusText;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAndroidPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAndroidPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; attaching happens below, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_android_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAndroidPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.googlePayStatusText;
      TextView googlePayStatusText = ViewBindings.findChildViewById(rootView, id);
      if (googlePayStatusText == null) {
        break missingId;
      }

      // The root is cast only after the single lookup succeeds. A root that is not a FrameLayout
      // but does contain the text view throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityAndroidPayBinding((FrameLayout) rootView, googlePayStatusText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
