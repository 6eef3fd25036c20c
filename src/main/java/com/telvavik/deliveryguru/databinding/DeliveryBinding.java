/*
 * Binds the delivery layout, a FrameLayout root with a ConstraintLayout, an ImageView and two
 * TextViews found beneath it, to typed fields. inflate inflates the layout and passes its root to
 * bind. bind looks up the four children by id in the order penImageView, shippingLayout,
 * shippingTextView, shippingTypeTextView. The first one not found stops binding and is reported by
 * name in a NullPointerException; otherwise the root is cast to FrameLayout and stored with the
 * four views.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class DeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView penImageView;

  @NonNull
  public final ConstraintLayout shippingLayout;

  @NonNull
  public final TextView shippingTextView;

  @NonNull
  public final TextView shippingTypeTextView;

  private DeliveryBinding(@NonNull FrameLayout rootView, @NonNull ImageView penImageView,
      @NonNull ConstraintLayout shippingLayout, @NonNull TextView shippingTextView,
      @NonNull TextView shippingTypeTextView) {
    this.rootView = rootView;
    this.penImageView = penImageView;
    this.shippingLayout = shippingLayout;
    this.shippingTextView = shippingTextView;
    this.shippingTypeTextView = shippingTypeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that, after a break, it holds the id that was not found.
    // If shippingTextView is missing, the message names that id's resource and
    // shippingTypeTextView is never looked up.
    missingId: {
      id = R.id.penImageView;
      ImageView penImageView = ViewBindings.findChildViewById(rootView, id);
      if (penImageView == null) {
        break missingId;
      }

      id = R.id.shippingLayout;
      ConstraintLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shippingTextView;
      TextView shippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingTextView == null) {
        break missingId;
      }

      id = R.id.shippingTypeTextView;
      TextView shippingTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTextView == null) {
        break missingId;
      }

      return new DeliveryBinding((FrameLayout) rootView, penImageView, shippingLayout,
          shippingTextView, shippingTypeTextView);
    }
    // Only reached through a break, so id here is always the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
