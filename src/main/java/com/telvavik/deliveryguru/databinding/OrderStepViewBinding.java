/*
 * Binds the order_step_view layout to typed fields for four step icons, their labels and several
 * text views; the layout is inflated directly into a caller-supplied parent. Unlike a binding with
 * its own root, this binding's root is the parent view itself: inflate adds the layout's views
 * into parent and then binds against parent. bind looks up twelve children by ID in a fixed order
 * and throws naming the first one that is missing.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class OrderStepViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a type fixed
   * by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final ImageView step4;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private OrderStepViewBinding(@NonNull View rootView, @NonNull TextView deliveryText,
      @NonNull ConstraintLayout linearLayout2, @NonNull ImageView step1,
      @NonNull TextView step1Text, @NonNull ImageView step2, @NonNull TextView step2Text,
      @NonNull ImageView step3, @NonNull ImageView step4, @NonNull TextView step4Text,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.deliveryText = deliveryText;
    this.linearLayout2 = linearLayout2;
    this.step1 = step1;
    this.step1Text = step1Text;
    this.step2 = step2;
    this.step2Text = step2Text;
    this.step3 = step3;
    this.step4 = step4;
    this.step4Text = step4Text;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it requires a parent because the views are added
   * straight into a container.
   */
  @NonNull
  public static OrderStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails fast, using
    // the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // return value is not needed here.
    inflater.inflate(R.layout.order_step_view, parent);
    // Binds against parent, so getRoot() returns the caller's container. Calling inflate twice on
    // one parent adds a second copy of the views to it.
    return bind(parent);
  }

  @NonNull
  public static OrderStepViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in order, and the first null breaks out with id set to that view's ID.
    // For example, with step4 absent, deliveryText through step3 succeed and the message names
    // step4.
    missingId: {
      id = R.id.deliveryText;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2Text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      ImageView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step4Text;
      TextView step4Text = ViewBindings.findChildViewById(rootView, id);
      if (step4Text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // No cast of rootView is needed because the root field is a plain View, so any container
      // type is accepted.
      return new OrderStepViewBinding(rootView, deliveryText, linearLayout2, step1, step1Text,
          step2, step2Text, step3, step4, step4Text, text1, text2, text3);
    }
    // getResourceName turns the int ID into a name such as "com.telvavik.deliveryguru:id/text3"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
