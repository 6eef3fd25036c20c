/*
 * Binds the splash layout, which has one required child, a ConstraintLayout with id content,
 * inside a FrameLayout root. It can be inflated or bound to an existing root. If content is
 * absent, it throws a NullPointerException naming that id.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final FrameLayout root;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure here always reports R.id.content.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Cast from the root, so a root that is not a FrameLayout throws ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivitySplashBinding((FrameLayout) rootView, content, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
