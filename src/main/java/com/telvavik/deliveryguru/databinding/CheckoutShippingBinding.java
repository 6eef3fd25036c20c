/*
 * Binds the checkout_shipping layout, a ConstraintLayout root with address, pickup-point,
 * shipping-method and error views, to typed fields so callers need no findViewById calls.
 * Inflation goes through the three-argument inflate, which hands the root to bind. bind resolves
 * each child by id in a fixed order and builds the binding only after every lookup succeeds, using
 * the root itself as shippingContainer. A missing child aborts binding with a NullPointerException
 * that names the first id not found.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class CheckoutShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressComment;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView pickupPointAddress;

  @NonNull
  public final LinearLayout pickupPointContainer;

  @NonNull
  public final TextView pickupPointSubtitle;

  @NonNull
  public final AppCompatImageView placeIcon;

  @NonNull
  public final ConstraintLayout shippingContainer;

  @NonNull
  public final AppCompatImageView shippingErrorIcon;

  @NonNull
  public final TextView shippingErrorText;

  @NonNull
  public final TextView shippingMethodView;

  @NonNull
  public final AppCompatImageView shippingRightArrow;

  @NonNull
  public final LinearLayout shippingTextContainer;

  /**
   * Each argument is stored as given; bind is the only caller and passes found views, with
   * rootView and shippingContainer being the same object.
   */
  private CheckoutShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressComment, @NonNull LinearLayout addressContainer,
      @NonNull TextView addressView, @NonNull TextView pickupPointAddress,
      @NonNull LinearLayout pickupPointContainer, @NonNull TextView pickupPointSubtitle,
      @NonNull AppCompatImageView placeIcon, @NonNull ConstraintLayout shippingContainer,
      @NonNull AppCompatImageView shippingErrorIcon, @NonNull TextView shippingErrorText,
      @NonNull TextView shippingMethodView, @NonNull AppCompatImageView shippingRightArrow,
      @NonNull LinearLayout shippingTextContainer) {
    this.rootView = rootView;
    this.addressComment = addressComment;
    this.addressContainer = addressContainer;
    this.addressView = addressView;
    this.pickupPointAddress = pickupPointAddress;
    this.pickupPointContainer = pickupPointContainer;
    this.pickupPointSubtitle = pickupPointSubtitle;
    this.placeIcon = placeIcon;
    this.shippingContainer = shippingContainer;
    this.shippingErrorIcon = shippingErrorIcon;
    this.shippingErrorText = shippingErrorText;
    this.shippingMethodView = shippingMethodView;
    this.shippingRightArrow = shippingRightArrow;
    this.shippingTextContainer = shippingTextContainer;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to generate layout params for the root, so the
    // caller gets a detached view and must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. attachToRoot is
    // always false, so attaching happens through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, if addressContainer is missing, binding stops there with id holding
    // R.id.addressContainer, and later views such as addressView are never searched.
    missingId: {
      id = R.id.addressComment;
      TextView addressComment = ViewBindings.findChildViewById(rootView, id);
      if (addressComment == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.pickupPointAddress;
      TextView pickupPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointAddress == null) {
        break missingId;
      }

      id = R.id.pickupPointContainer;
      LinearLayout pickupPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointContainer == null) {
        break missingId;
      }

      id = R.id.pickupPointSubtitle;
      TextView pickupPointSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointSubtitle == null) {
        break missingId;
      }

      id = R.id.placeIcon;
      AppCompatImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeIcon == null) {
        break missingId;
      }

      // shippingContainer is the root cast, not a lookup. Because the cast sits between lookups, a
      // root that is not a ConstraintLayout throws ClassCastException after placeIcon is found but
      // before shippingErrorIcon is searched.
      ConstraintLayout shippingContainer = (ConstraintLayout) rootView;

      id = R.id.shippingErrorIcon;
      AppCompatImageView shippingErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingErrorIcon == null) {
        break missingId;
      }

      id = R.id.shippingErrorText;
      TextView shippingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingErrorText == null) {
        break missingId;
      }

      id = R.id.shippingMethodView;
      TextView shippingMethodView = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodView == null) {
        break missingId;
      }

      id = R.id.shippingRightArrow;
      AppCompatImageView shippingRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (shippingRightArrow == null) {
        break missingId;
      }

      id = R.id.shippingTextContainer;
      LinearLayout shippingTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingTextContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again here for the
      // rootView field.
      return new CheckoutShippingBinding((ConstraintLayout) rootView, addressComment,
          addressContainer, addressView, pickupPointAddress, pickupPointContainer,
          pickupPointSubtitle, placeIcon, shippingContainer, shippingErrorIcon, shippingErrorText,
          shippingMethodView, shippingRightArrow, shippingTextContainer);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the exception
    // message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
