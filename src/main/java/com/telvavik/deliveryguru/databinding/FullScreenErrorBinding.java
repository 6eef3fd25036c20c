/*
 * Holds typed references to a full-screen error layout: an image, a title and description, a main
 * button, and a container with two StyledTextView buttons and a divider text. The inflate
 * overloads build the layout and call bind. bind looks up each child in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first missing child.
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
import com.telvavik.deliveryguru.ui.widget.styles.StyledTextView;

public final class FullScreenErrorBinding implements ViewBinding {
  /**
   * The LinearLayout root and the value getRoot returns; unlike some other bindings, there is no
   * public alias field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalButtonsContainer;

  /**
   * StyledTextView is assigned straight from the lookup, so a view of another class under this id
   * ends in ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final StyledTextView button1;

  @NonNull
  public final StyledTextView button2;

  @NonNull
  public final TextView buttonsDivider;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final AppCompatButton mainButton;

  @NonNull
  public final TextView titleView;

  /**
   * Called only from bind, after all lookups have succeeded, so every field is non-null.
   */
  private FullScreenErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalButtonsContainer, @NonNull StyledTextView button1,
      @NonNull StyledTextView button2, @NonNull TextView buttonsDivider,
      @NonNull TextView descriptionView, @NonNull ImageView errorImage,
      @NonNull AppCompatButton mainButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.additionalButtonsContainer = additionalButtonsContainer;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonsDivider = buttonsDivider;
    this.descriptionView = descriptionView;
    this.errorImage = errorImage;
    this.mainButton = mainButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot stays false so the layout root, not the
    // parent, comes back, and attaching is done below.
    View root = inflater.inflate(R.layout.full_screen_error, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the code after this block only ever
    // sees the id of the first child that failed.
    missingId: {
      id = R.id.additionalButtonsContainer;
      LinearLayout additionalButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalButtonsContainer == null) {
        break missingId;
      }

      id = R.id.button1;
      StyledTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      StyledTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonsDivider;
      TextView buttonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDivider == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.mainButton;
      AppCompatButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a LinearLayout throws
      // ClassCastException here even though every child was found.
      return new FullScreenErrorBinding((LinearLayout) rootView, additionalButtonsContainer,
          button1, button2, buttonsDivider, descriptionView, errorImage, mainButton, titleView);
    }
    // If mainButton is missing but the earlier children exist, id still holds R.id.mainButton, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
