/*
 * Gives typed access to the layout_address_bottom_sheet views. The root is a NestedScrollView,
 * also exposed as addressBottomSheet. Inside it are an address button, header and name text views,
 * five TextInputEditText fields for comment, entrance, flat, floor and intercom, a LinearLayout
 * grouping entrance and intercom, and a GradientProgressView. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up ten children in a fixed order and constructs the
 * binding only when all are present. The first absent child aborts binding with an exception
 * naming its resource, and no later lookups run.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.progressBar.GradientProgressView;

public final class LayoutAddressBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView: both references point at the scroll view.
   */
  @NonNull
  public final NestedScrollView addressBottomSheet;

  @NonNull
  public final ConstraintLayout addressButton;

  @NonNull
  public final TextInputEditText commentView;

  @NonNull
  public final TextInputEditText entrance;

  /**
   * Looked up by its own id. The entrance and intercom fields are also looked up from rootView,
   * not from this container.
   */
  @NonNull
  public final LinearLayout entranceIntercomContainer;

  @NonNull
  public final TextInputEditText flat;

  @NonNull
  public final TextInputEditText floor;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextInputEditText intercom;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final GradientProgressView progressView;

  private LayoutAddressBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView addressBottomSheet, @NonNull ConstraintLayout addressButton,
      @NonNull TextInputEditText commentView, @NonNull TextInputEditText entrance,
      @NonNull LinearLayout entranceIntercomContainer, @NonNull TextInputEditText flat,
      @NonNull TextInputEditText floor, @NonNull TextView headerTextView,
      @NonNull TextInputEditText intercom, @NonNull AppCompatTextView nameView,
      @NonNull GradientProgressView progressView) {
    this.rootView = rootView;
    this.addressBottomSheet = addressBottomSheet;
    this.addressButton = addressButton;
    this.commentView = commentView;
    this.entrance = entrance;
    this.entranceIntercomContainer = entranceIntercomContainer;
    this.flat = flat;
    this.floor = floor;
    this.headerTextView = headerTextView;
    this.intercom = intercom;
    this.nameView = nameView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent to supplying layout params. The optional attach happens through
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException before any missing child could be reported.
      NestedScrollView addressBottomSheet = (NestedScrollView) rootView;

      // The lookup order decides which id is reported. If flat and intercom are both missing, flat
      // is checked first, so the message names flat.
      id = R.id.addressButton;
      ConstraintLayout addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.commentView;
      TextInputEditText commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.entrance;
      TextInputEditText entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.entranceIntercomContainer;
      LinearLayout entranceIntercomContainer = ViewBindings.findChildViewById(rootView, id);
      if (entranceIntercomContainer == null) {
        break missingId;
      }

      id = R.id.flat;
      TextInputEditText flat = ViewBindings.findChildViewById(rootView, id);
      if (flat == null) {
        break missingId;
      }

      id = R.id.floor;
      TextInputEditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.intercom;
      TextInputEditText intercom = ViewBindings.findChildViewById(rootView, id);
      if (intercom == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // findChildViewById is generic, so its result is cast to GradientProgressView on assignment.
      // A view with this id but of another class throws ClassCastException here.
      GradientProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Types alone won't catch a swap
      // between same-typed fields such as entrance and flat, which are both TextInputEditText.
      return new LayoutAddressBottomSheetBinding((NestedScrollView) rootView, addressBottomSheet,
          addressButton, commentView, entrance, entranceIntercomContainer, flat, floor,
          headerTextView, intercom, nameView, progressView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
