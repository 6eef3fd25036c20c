/*
 * Binds the order_total layout, a LinearLayout root holding price, discount, delivery, bonus and
 * total rows, to typed TextView fields. inflate builds the tree and passes its root to bind. bind
 * resolves twelve TextViews by ID and fills priceContainer by casting the root. If any ID is
 * absent, bind throws with the name of the first one missing in lookup order; otherwise every
 * field is set once in the private constructor.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class OrderTotalBinding implements ViewBinding {
  /**
   * Root of the layout; the same instance is also stored in priceContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusExpected;

  @NonNull
  public final TextView bonusExpectedName;

  @NonNull
  public final TextView bonusPayment;

  @NonNull
  public final TextView bonusPaymentName;

  @NonNull
  public final TextView deliveryPriceName;

  @NonNull
  public final TextView deliveryPriceView;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView oldPrice;

  /**
   * Not a child: bind assigns the root view here, so priceContainer is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalTitle;

  private OrderTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView bonusExpected,
      @NonNull TextView bonusExpectedName, @NonNull TextView bonusPayment,
      @NonNull TextView bonusPaymentName, @NonNull TextView deliveryPriceName,
      @NonNull TextView deliveryPriceView, @NonNull TextView discountName,
      @NonNull TextView discountPrice, @NonNull TextView oldPrice,
      @NonNull LinearLayout priceContainer, @NonNull TextView priceTitle, @NonNull TextView total,
      @NonNull TextView totalTitle) {
    this.rootView = rootView;
    this.bonusExpected = bonusExpected;
    this.bonusExpectedName = bonusExpectedName;
    this.bonusPayment = bonusPayment;
    this.bonusPaymentName = bonusPaymentName;
    this.deliveryPriceName = deliveryPriceName;
    this.deliveryPriceView = deliveryPriceView;
    this.discountName = discountName;
    this.discountPrice = discountPrice;
    this.oldPrice = oldPrice;
    this.priceContainer = priceContainer;
    this.priceTitle = priceTitle;
    this.total = total;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root and parent is used only for
    // layout params; the view is added below when asked.
    View root = inflater.inflate(R.layout.order_total, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id naming that view. The lookups run in field order, so nine
    // TextViews must be found before the root cast below runs.
    missingId: {
      id = R.id.bonusExpected;
      TextView bonusExpected = ViewBindings.findChildViewById(rootView, id);
      if (bonusExpected == null) {
        break missingId;
      }

      id = R.id.bonusExpectedName;
      TextView bonusExpectedName = ViewBindings.findChildViewById(rootView, id);
      if (bonusExpectedName == null) {
        break missingId;
      }

      id = R.id.bonusPayment;
      TextView bonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayment == null) {
        break missingId;
      }

      id = R.id.bonusPaymentName;
      TextView bonusPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (bonusPaymentName == null) {
        break missingId;
      }

      id = R.id.deliveryPriceName;
      TextView deliveryPriceName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceName == null) {
        break missingId;
      }

      id = R.id.deliveryPriceView;
      TextView deliveryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceView == null) {
        break missingId;
      }

      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // This cast of the root sits between the oldPrice and priceTitle lookups. A missing earlier
      // child is reported as a missing ID. If those nine children exist but the root is not a
      // LinearLayout, ClassCastException is thrown before priceTitle, total and totalTitle are
      // checked.
      LinearLayout priceContainer = (LinearLayout) rootView;

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // The root is cast again here for rootView, and both casts yield the same object.
      return new OrderTotalBinding((LinearLayout) rootView, bonusExpected, bonusExpectedName,
          bonusPayment, bonusPaymentName, deliveryPriceName, deliveryPriceView, discountName,
          discountPrice, oldPrice, priceContainer, priceTitle, total, totalTitle);
    }
    // For example, if only totalTitle is missing, eleven lookups pass and the message reads
    // "Missing required view with ID: com.telvavik.deliveryguru:id/totalTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
