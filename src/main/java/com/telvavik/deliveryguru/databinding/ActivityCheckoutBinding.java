/*
 * Binds the checkout screen's inflated layout to typed fields. Among them are eight included
 * sections (toolbar, bonus, contact, payment method, people count, shipping, delivery time, order
 * total), each wrapped in its own binding, and seven plain views such as the comment field, pay
 * button and scroll view. Both inflate overloads end in bind. bind looks up fifteen ids in a fixed
 * order and casts the root between them. At the first missing id it throws naming that id, so a
 * returned binding never has a null field. rootView and root both refer to the same
 * CoordinatorLayout.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding appBarLayout;

  @NonNull
  public final CheckoutBonusBinding bonusLayout;

  @NonNull
  public final LinearLayout checkoutContainer;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final CheckoutContactBinding contactLayout;

  @NonNull
  public final LinearLayout itemsContainer;

  /**
   * Looked up by R.id.order_root, so the layout id keeps the snake_case name while the field is
   * camelCase.
   */
  @NonNull
  public final FrameLayout orderRoot;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final CheckoutPaymentMethodBinding paymentMethodLayout;

  @NonNull
  public final CheckoutPeopleCountBinding peopleCountLayout;

  /**
   * The same CoordinatorLayout as rootView, not a child that bind searches for.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CheckoutShippingBinding shippingContainer;

  @NonNull
  public final AppCompatButton showItemsButton;

  @NonNull
  public final TimeShippingBinding timeLayout;

  @NonNull
  public final OrderTotalBinding totalLayout;

  /**
   * All parameters are positional. checkoutContainer and itemsContainer share a type, and
   * payButton and showItemsButton share one too. Swapping such a pair in a call still compiles,
   * but the fields would then point at the wrong views.
   */
  private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding appBarLayout, @NonNull CheckoutBonusBinding bonusLayout,
      @NonNull LinearLayout checkoutContainer, @NonNull EditText commentEdit,
      @NonNull CheckoutContactBinding contactLayout, @NonNull LinearLayout itemsContainer,
      @NonNull FrameLayout orderRoot, @NonNull AppCompatButton payButton,
      @NonNull CheckoutPaymentMethodBinding paymentMethodLayout,
      @NonNull CheckoutPeopleCountBinding peopleCountLayout, @NonNull CoordinatorLayout root,
      @NonNull ScrollView scroll, @NonNull CheckoutShippingBinding shippingContainer,
      @NonNull AppCompatButton showItemsButton, @NonNull TimeShippingBinding timeLayout,
      @NonNull OrderTotalBinding totalLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bonusLayout = bonusLayout;
    this.checkoutContainer = checkoutContainer;
    this.commentEdit = commentEdit;
    this.contactLayout = contactLayout;
    this.itemsContainer = itemsContainer;
    this.orderRoot = orderRoot;
    this.payButton = payButton;
    this.paymentMethodLayout = paymentMethodLayout;
    this.peopleCountLayout = peopleCountLayout;
    this.root = root;
    this.scroll = scroll;
    this.shippingContainer = shippingContainer;
    this.showItemsButton = showItemsButton;
    this.timeLayout = timeLayout;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent only for layout params; the check below adds
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so breaking out leaves id at the missing view; with
    // fifteen lookups in this order, the earliest absent one, e.g. bonusLayout before commentEdit,
    // is the only one reported.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Includes are found as plain Views and passed to their binding's bind; the same pattern
      // repeats for each of the eight wrapped sections below, giving nested access to their
      // children.
      ToolbarBinding binding_appBarLayout = ToolbarBinding.bind(appBarLayout);

      id = R.id.bonusLayout;
      View bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }
      CheckoutBonusBinding binding_bonusLayout = CheckoutBonusBinding.bind(bonusLayout);

      id = R.id.checkoutContainer;
      LinearLayout checkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContainer == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }
      CheckoutContactBinding binding_contactLayout = CheckoutContactBinding.bind(contactLayout);

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.order_root;
      FrameLayout orderRoot = ViewBindings.findChildViewById(rootView, id);
      if (orderRoot == null) {
        break missingId;
      }

      id = R.id.payButton;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      View paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }
      CheckoutPaymentMethodBinding binding_paymentMethodLayout = CheckoutPaymentMethodBinding.bind(paymentMethodLayout);

      id = R.id.peopleCountLayout;
      View peopleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountLayout == null) {
        break missingId;
      }
      CheckoutPeopleCountBinding binding_peopleCountLayout = CheckoutPeopleCountBinding.bind(peopleCountLayout);

      // The cast sits between the peopleCountLayout and scroll lookups, so a root that is a
      // ViewGroup but not a CoordinatorLayout throws ClassCastException here before the remaining
      // ids are checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shippingContainer;
      View shippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingContainer == null) {
        break missingId;
      }
      CheckoutShippingBinding binding_shippingContainer = CheckoutShippingBinding.bind(shippingContainer);

      id = R.id.showItemsButton;
      AppCompatButton showItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (showItemsButton == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      TimeShippingBinding binding_timeLayout = TimeShippingBinding.bind(timeLayout);

      id = R.id.totalLayout;
      View totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }
      OrderTotalBinding binding_totalLayout = OrderTotalBinding.bind(totalLayout);

      // Arguments must line up with the constructor's order; rootView appears both as the first
      // argument and as root.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          binding_bonusLayout, checkoutContainer, commentEdit, binding_contactLayout, itemsContainer,
          orderRoot, payButton, binding_paymentMethodLayout, binding_peopleCountLayout, root, scroll,
          binding_shippingContainer, showItemsButton, binding_timeLayout, binding_totalLayout);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "Missing required view with ID:
    // <package>:id/payButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
