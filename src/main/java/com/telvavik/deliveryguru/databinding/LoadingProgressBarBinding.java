/*
 * Binds the loading_progress_bar layout, whose FrameLayout root is also exposed as blockingView.
 * There are no child views to look up, so bind only checks for null and casts.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class LoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final FrameLayout blockingView;

  private LoadingProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout blockingView) {
    this.rootView = rootView;
    this.blockingView = blockingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressBarBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup dereferences rootView first. Casting null would
    // succeed and leave a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    FrameLayout blockingView = (FrameLayout) rootView;

    return new LoadingProgressBarBinding((FrameLayout) rootView, blockingView);
  }
}
