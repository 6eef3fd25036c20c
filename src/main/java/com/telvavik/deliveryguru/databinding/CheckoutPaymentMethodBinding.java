/*
 * Binds the R.layout.checkout_payment_method tree: a LinearLayout root with googlePayView and
 * paymentView layouts, detail and method text, and an error icon and error text. inflate builds
 * the tree and bind resolves each child in a fixed order, so a binding exists only if all of them
 * are present. paymentContainer and getRoot both return the root; the other fields point at its
 * descendants. A missing child ends bind with a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class CheckoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout googlePayView;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final TextView paymentDetailInfo;

  @NonNull
  public final ImageView paymentErrorIcon;

  @NonNull
  public final TextView paymentErrorText;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final LinearLayout paymentView;

  private CheckoutPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout googlePayView, @NonNull LinearLayout paymentContainer,
      @NonNull TextView paymentDetailInfo, @NonNull ImageView paymentErrorIcon,
      @NonNull TextView paymentErrorText, @NonNull TextView paymentMethod,
      @NonNull LinearLayout paymentView) {
    this.rootView = rootView;
    this.googlePayView = googlePayView;
    this.paymentContainer = paymentContainer;
    this.paymentDetailInfo = paymentDetailInfo;
    this.paymentErrorIcon = paymentErrorIcon;
    this.paymentErrorText = paymentErrorText;
    this.paymentMethod = paymentMethod;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params to the root, but the root is attached only by addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is googlePayView, paymentDetailInfo, paymentErrorIcon, paymentErrorText,
    // paymentMethod, paymentView. id holds whichever failed first when the block is left.
    missingId: {
      id = R.id.googlePayView;
      LinearLayout googlePayView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayView == null) {
        break missingId;
      }

      // This cast happens after the first lookup, so a layout missing googlePayView reports that
      // ID even if its root is not a LinearLayout.
      LinearLayout paymentContainer = (LinearLayout) rootView;

      id = R.id.paymentDetailInfo;
      TextView paymentDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailInfo == null) {
        break missingId;
      }

      id = R.id.paymentErrorIcon;
      ImageView paymentErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorIcon == null) {
        break missingId;
      }

      id = R.id.paymentErrorText;
      TextView paymentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorText == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentView;
      // paymentView is checked last, so its absence is reported only when every earlier view was
      // found.
      LinearLayout paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      return new CheckoutPaymentMethodBinding((LinearLayout) rootView, googlePayView,
          paymentContainer, paymentDetailInfo, paymentErrorIcon, paymentErrorText, paymentMethod,
          paymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
