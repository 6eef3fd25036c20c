/*
 * Binds the checkout success screen's LinearLayout to typed fields: title, subtitle and
 * description texts, an OK button and a styled text view that acts as a delivery service button.
 * Both inflate overloads end in bind, which looks up the five children in a fixed order and throws
 * naming the first one it cannot find. Unlike the other screens' bindings, this one has no public
 * root field, so the root is reached only through getRoot.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.styles.StyledTextView;

public final class ActivityCheckoutSuccessBinding implements ViewBinding {
  /**
   * The only handle on the root; getRoot returns it, and bind casts it to LinearLayout only when
   * building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView deliveryServiceButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ActivityCheckoutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView deliveryServiceButton, @NonNull TextView description,
      @NonNull AppCompatButton okButton, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.deliveryServiceButton = deliveryServiceButton;
    this.description = description;
    this.okButton = okButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; the view is added only by the check
    // below, which calls addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and each sets id first, so with both okButton and titleView
    // missing only okButton is reported.
    missingId: {
      id = R.id.deliveryServiceButton;
      StyledTextView deliveryServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServiceButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed, so a missing child
      // is reported before a wrong root type would show up as ClassCastException.
      return new ActivityCheckoutSuccessBinding((LinearLayout) rootView, deliveryServiceButton,
          description, okButton, subtitleView, titleView);
    }
    // id names the failed lookup, e.g. "Missing required view with ID: <package>:id/description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
