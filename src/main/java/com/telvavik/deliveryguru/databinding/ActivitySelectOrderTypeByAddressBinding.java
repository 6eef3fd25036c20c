/*
 * Holds the views of the order-type-by-address screen in final fields, each found once by id, so
 * screen code can use them without repeated lookups. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child in a fixed order and wraps the address and restaurant bottom-sheet
 * subtrees in their own binding classes. If a view is missing, bind fails with the name of the
 * first missing id. The root must be a ConstraintLayout, because both the private root and
 * contentContainer are cast from it.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;
import com.telvavik.deliveryguru.R;

/**
 * Only bind can create an instance, through the private constructor. Every field is final and
 * assigned exactly once there.
 */
public final class ActivitySelectOrderTypeByAddressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as contentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton acceptRestaurantButton;

  /**
   * Stores the nested binding built from the sheet's view, not the raw view. Reach the sheet's own
   * children through this field.
   */
  @NonNull
  public final LayoutAddressBottomSheetBinding addressBottomSheet;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayoutCompat bottomButtonsContainer;

  /**
   * This is the root view itself, not a separate child. See the cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout footerView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialButton myLocationButton;

  @NonNull
  public final ImageView pinView;

  @NonNull
  public final MaterialButton regionButton;

  /**
   * Like addressBottomSheet, this holds the nested binding made from the sheet's view.
   */
  @NonNull
  public final LayoutRestaurantBottomSheetBinding restaurantBottomSheet;

  @NonNull
  public final ProgressBar restaurantLoadingIndicator;

  @NonNull
  public final AppCompatButton skipAddressButton;

  private ActivitySelectOrderTypeByAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton acceptRestaurantButton,
      @NonNull LayoutAddressBottomSheetBinding addressBottomSheet,
      @NonNull ImageView backButton, @NonNull LinearLayoutCompat bottomButtonsContainer,
      @NonNull ConstraintLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout footerView, @NonNull MapView mapView,
      @NonNull MaterialButton myLocationButton, @NonNull ImageView pinView,
      @NonNull MaterialButton regionButton,
      @NonNull LayoutRestaurantBottomSheetBinding restaurantBottomSheet,
      @NonNull ProgressBar restaurantLoadingIndicator, @NonNull AppCompatButton skipAddressButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptRestaurantButton = acceptRestaurantButton;
    this.addressBottomSheet = addressBottomSheet;
    this.backButton = backButton;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.footerView = footerView;
    this.mapView = mapView;
    this.myLocationButton = myLocationButton;
    this.pinView = pinView;
    this.regionButton = regionButton;
    this.restaurantBottomSheet = restaurantBottomSheet;
    this.restaurantLoadingIndicator = restaurantLoadingIndicator;
    this.skipAddressButton = skipAddressButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is left detached and gets no layout params from a
   * container. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySelectOrderTypeByAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOrderTypeByAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. The view is added separately below. Because of this, attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_order_type_by_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so a break out of the labelled block leaves id
   * holding the view that was not found. For example, if the layout lacks backButton, the first
   * three lookups succeed. Then id becomes R.id.backButton, the lookup returns null, and the
   * method throws with that resource's name. Lookups search the views under rootView, not rootView
   * itself.
   */
  @NonNull
  public static ActivitySelectOrderTypeByAddressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptRestaurantButton;
      MaterialButton acceptRestaurantButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptRestaurantButton == null) {
        break missingId;
      }

      id = R.id.addressBottomSheet;
      View addressBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (addressBottomSheet == null) {
        break missingId;
      }
      // The sheet's view becomes the root handed to the nested bind. Only the returned binding is
      // kept.
      LayoutAddressBottomSheetBinding binding_addressBottomSheet = LayoutAddressBottomSheetBinding.bind(addressBottomSheet);

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomButtonsContainer;
      LinearLayoutCompat bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      // Taken by casting rather than by id lookup, so contentContainer and getRoot() return one
      // view. A root of another type throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      FrameLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      MaterialButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.pinView;
      ImageView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.regionButton;
      MaterialButton regionButton = ViewBindings.findChildViewById(rootView, id);
      if (regionButton == null) {
        break missingId;
      }

      id = R.id.restaurantBottomSheet;
      View restaurantBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBottomSheet == null) {
        break missingId;
      }
      LayoutRestaurantBottomSheetBinding binding_restaurantBottomSheet = LayoutRestaurantBottomSheetBinding.bind(restaurantBottomSheet);

      id = R.id.restaurantLoadingIndicator;
      ProgressBar restaurantLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.skipAddressButton;
      AppCompatButton skipAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (skipAddressButton == null) {
        break missingId;
      }

      // This cast repeats the contentContainer cast, so the private root and contentContainer end
      // up as the same object.
      return new ActivitySelectOrderTypeByAddressBinding((ConstraintLayout) rootView, acceptButton,
          acceptRestaurantButton, binding_addressBottomSheet, backButton, bottomButtonsContainer,
          contentContainer, coordinatorLayout, footerView, mapView, myLocationButton, pinView,
          regionButton, binding_restaurantBottomSheet, restaurantLoadingIndicator,
          skipAddressButton);
    }
    // Reached only through a break, so id is the first required id that was not found. It is
    // turned into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
