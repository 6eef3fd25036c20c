/*
 * Binds the activity_feedback_success layout, a LinearLayout holding a button, an image and two
 * text views, to one object with a public field for each. inflate builds the tree and passes it to
 * bind. bind looks up closeButton, imageView5, textView and textView6 in that order and builds the
 * binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  /**
   * Called only by bind, after all four null checks have passed.
   */
  private ActivityFeedbackSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull ImageView imageView5,
      @NonNull TextView textView, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView5 = imageView5;
    this.textView = textView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the result is the layout's own top view, then attaches by hand. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If both textView and textView6 are absent, id is
      // R.id.textView when the break runs, so only textView is named.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The top view is cast last, so a root that is not a LinearLayout throws a
      // ClassCastException even though all four children were found.
      return new ActivityFeedbackSuccessBinding((LinearLayout) rootView, closeButton, imageView5,
          textView, textView6);
    }
    // The message joins the fixed prefix with the missing view's full resource name, which ends in
    // id/ followed by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
