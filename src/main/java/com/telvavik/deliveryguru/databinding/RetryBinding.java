/*
 * Holds typed references to the retry layout: a ConstraintLayout root with an error title, an
 * error description, an image and a retry button. inflate creates the view tree and optionally
 * attaches it to a parent, and bind resolves the four children by ID in a fixed order. A holder is
 * returned only when all four are present; otherwise bind throws with the resource name of the
 * first one missing.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class RetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorDescriptionView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitleView;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every field.
   */
  private RetryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorDescriptionView,
      @NonNull ImageView errorImage, @NonNull TextView errorTitleView,
      @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.errorDescriptionView = errorDescriptionView;
    this.errorImage = errorImage;
    this.errorTitleView = errorTitleView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that bind always receives the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.retry, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout params the inflater derived from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss; if errorImage and retryButton are both missing, only
    // errorImage is reported, because id is left at R.id.errorImage.
    missingId: {
      id = R.id.errorDescriptionView;
      TextView errorDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionView == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTitleView;
      TextView errorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new RetryBinding((ConstraintLayout) rootView, errorDescriptionView, errorImage,
          errorTitleView, retryButton);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
