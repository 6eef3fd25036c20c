/*
 * Binds the order_shipping layout, a LinearLayout root with a shipping method label and two text
 * lines, to typed fields. inflate builds the tree and hands it to bind. bind finds the three text
 * children by ID and returns the binding, or throws naming the first missing ID.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class OrderShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout shippingContainer;

  @NonNull
  public final AppCompatTextView shippingMethod;

  @NonNull
  public final TextView shippingText1;

  @NonNull
  public final TextView shippingText2;

  private OrderShippingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shippingContainer, @NonNull AppCompatTextView shippingMethod,
      @NonNull TextView shippingText1, @NonNull TextView shippingText2) {
    this.rootView = rootView;
    this.shippingContainer = shippingContainer;
    this.shippingMethod = shippingMethod;
    this.shippingText1 = shippingText1;
    this.shippingText2 = shippingText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; it is then
    // attached explicitly if requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.order_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout shippingContainer = (LinearLayout) rootView;

    int id;
    // The break leaves id on the failed lookup. For example, if shippingText2 is missing, the
    // first two lookups pass and the message names shippingText2.
    missingId: {
      id = R.id.shippingMethod;
      AppCompatTextView shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.shippingText1;
      TextView shippingText1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingText1 == null) {
        break missingId;
      }

      id = R.id.shippingText2;
      TextView shippingText2 = ViewBindings.findChildViewById(rootView, id);
      if (shippingText2 == null) {
        break missingId;
      }

      return new OrderShippingBinding((LinearLayout) rootView, shippingContainer, shippingMethod,
          shippingText1, shippingText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
