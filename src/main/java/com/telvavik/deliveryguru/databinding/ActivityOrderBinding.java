/*
 * Binds the activity_order layout. It has text views for comment, payment method, people count and
 * time, cancel and repeat-order buttons, an items container and an OrderStepView. Four included
 * sections (contact, nav bar, price totals, shipping) are each wrapped in their own binding type.
 * bind() walks the fifteen child IDs in alphabetical order and binds each nested section as soon
 * as its root is found. It builds the instance only after all succeed; any absent ID aborts with a
 * NullPointerException, and the root must be a FrameLayout.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.OrderStepView;

/**
 * Binding for R.layout.activity_order; every field is non-null once bind() returns.
 */
public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentLabel;

  /**
   * Wraps the included contact section. Its views are reached through this nested binding rather
   * than as fields here.
   */
  @NonNull
  public final IncludeContactBinding contactLayout;

  /**
   * Required like every other field: bind() fails if the layout lacks this ID, whether or not
   * callers ever make the view visible.
   */
  @NonNull
  public final ImageView googlePayView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ToolbarBinding navBar;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView peopleCount;

  @NonNull
  public final LinearLayout peopleCountLayout;

  @NonNull
  public final OrderTotalBinding priceContainer;

  @NonNull
  public final AppCompatButton repeatOrderButton;

  /**
   * Same object as rootView, filled by casting rather than by ID lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final OrderShippingBinding shippingContainer;

  /**
   * OrderStepView is a custom widget type. The cast implied by assigning the lookup result throws
   * ClassCastException if the view with this ID is of another class.
   */
  @NonNull
  public final OrderStepView stepView;

  @NonNull
  public final TextView timeView;

  private ActivityOrderBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton cancelButton,
      @NonNull TextView comment, @NonNull TextView commentLabel,
      @NonNull IncludeContactBinding contactLayout, @NonNull ImageView googlePayView,
      @NonNull LinearLayout itemsContainer, @NonNull ToolbarBinding navBar,
      @NonNull TextView paymentMethod, @NonNull TextView peopleCount,
      @NonNull LinearLayout peopleCountLayout, @NonNull OrderTotalBinding priceContainer,
      @NonNull AppCompatButton repeatOrderButton, @NonNull FrameLayout root,
      @NonNull OrderShippingBinding shippingContainer, @NonNull OrderStepView stepView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.comment = comment;
    this.commentLabel = commentLabel;
    this.contactLayout = contactLayout;
    this.googlePayView = googlePayView;
    this.itemsContainer = itemsContainer;
    this.navBar = navBar;
    this.paymentMethod = paymentMethod;
    this.peopleCount = peopleCount;
    this.peopleCountLayout = peopleCountLayout;
    this.priceContainer = priceContainer;
    this.repeatOrderButton = repeatOrderButton;
    this.root = root;
    this.shippingContainer = shippingContainer;
    this.stepView = stepView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup so that, on a break, the throw below reports exactly the
    // ID that was not found. For example, if commentLabel is absent, cancelButton and comment have
    // already passed and the message names commentLabel.
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup here, so anything it throws surfaces ahead of
      // the checks for googlePayView and the IDs after it.
      IncludeContactBinding binding_contactLayout = IncludeContactBinding.bind(contactLayout);

      id = R.id.googlePayView;
      ImageView googlePayView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayView == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.navBar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.peopleCount;
      TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.peopleCountLayout;
      LinearLayout peopleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountLayout == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      View priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }
      OrderTotalBinding binding_priceContainer = OrderTotalBinding.bind(priceContainer);

      id = R.id.repeatOrderButton;
      AppCompatButton repeatOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderButton == null) {
        break missingId;
      }

      // The cast sits in alphabetical position. A root that is not a FrameLayout throws
      // ClassCastException here, after twelve lookups have already succeeded.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.shippingContainer;
      View shippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingContainer == null) {
        break missingId;
      }
      OrderShippingBinding binding_shippingContainer = OrderShippingBinding.bind(shippingContainer);

      id = R.id.stepView;
      OrderStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping two would compile yet wire the
      // wrong views. Keep this order aligned with the constructor's parameters.
      return new ActivityOrderBinding((FrameLayout) rootView, cancelButton, comment, commentLabel,
          binding_contactLayout, googlePayView, itemsContainer, binding_navBar, paymentMethod,
          peopleCount, peopleCountLayout, binding_priceContainer, repeatOrderButton, root,
          binding_shippingContainer, stepView, timeView);
    }
    // getResourceName turns the integer ID into a readable name of the form package:type/entry for
    // the message, for example com.telvavik.deliveryguru:id/timeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
