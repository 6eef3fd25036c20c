/*
 * Holds typed references to the views of the payment method layout, so callers reach each button,
 * divider and container without looking them up. Callers either call inflate, which builds the
 * layout and hands it to bind, or call bind on a view tree already built from that layout. bind
 * looks up each required ID under the root and builds an instance only when all of them are found.
 * The first absent ID ends the lookup with a NullPointerException that names that resource. Every
 * field is final, so an instance stays tied to the tree it was bound to.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView androidPayButton;

  @NonNull
  public final View androidPayDivider;

  @NonNull
  public final View androidPayDivider1;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final AppCompatTextView cashButton;

  @NonNull
  public final View cashDivider;

  @NonNull
  public final LinearLayout changeContainer;

  @NonNull
  public final LinearLayout changeOptionsContainer;

  @NonNull
  public final AppCompatTextView offlineCardButton;

  @NonNull
  public final View offlineCardDivider;

  @NonNull
  public final AppCompatTextView onlineCardButton;

  @NonNull
  public final View onlineCardDivider;

  @NonNull
  public final LinearLayoutCompat otherButtonsContainer;

  @NonNull
  public final TextView priceView;

  /**
   * bind does not look this up by ID. It casts the root view itself, so this field is always the
   * same instance as rootView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the references without checking them again.
   */
  private ActivityPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView androidPayButton, @NonNull View androidPayDivider,
      @NonNull View androidPayDivider1, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout cardsContainer, @NonNull AppCompatTextView cashButton,
      @NonNull View cashDivider, @NonNull LinearLayout changeContainer,
      @NonNull LinearLayout changeOptionsContainer, @NonNull AppCompatTextView offlineCardButton,
      @NonNull View offlineCardDivider, @NonNull AppCompatTextView onlineCardButton,
      @NonNull View onlineCardDivider, @NonNull LinearLayoutCompat otherButtonsContainer,
      @NonNull TextView priceView, @NonNull FrameLayout root, @NonNull Button saveButton,
      @NonNull TextView screenTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.androidPayButton = androidPayButton;
    this.androidPayDivider = androidPayDivider;
    this.androidPayDivider1 = androidPayDivider1;
    this.appBarLayout = appBarLayout;
    this.cardsContainer = cardsContainer;
    this.cashButton = cashButton;
    this.cashDivider = cashDivider;
    this.changeContainer = changeContainer;
    this.changeOptionsContainer = changeOptionsContainer;
    this.offlineCardButton = offlineCardButton;
    this.offlineCardDivider = offlineCardDivider;
    this.onlineCardButton = onlineCardButton;
    this.onlineCardDivider = onlineCardDivider;
    this.otherButtonsContainer = otherButtonsContainer;
    this.priceView = priceView;
    this.root = root;
    this.saveButton = saveButton;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  /**
   * The covariant return type gives callers the FrameLayout API on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. In that case LayoutInflater ignores the root element's layout_
   * attributes, so the caller must supply layout params when attaching the view.
   */
  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false and then adds the view by hand. The parent still supplies
   * layout params, but attaching stays under this method's control. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and writes each ID into id before its lookup, so
   * breaking out of missingId leaves the failing ID behind. Example: if offlineCardDivider is
   * absent, the first ten lookups succeed, id becomes R.id.offlineCardDivider, and the lookup
   * returns null, so the exception names that entry.
   */
  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.androidPayButton;
      // The generic result is implicitly cast to the declared type. A view with this ID but an
      // incompatible class throws ClassCastException here instead of taking the missing-view
      // break.
      AppCompatTextView androidPayButton = ViewBindings.findChildViewById(rootView, id);
      if (androidPayButton == null) {
        break missingId;
      }

      id = R.id.androidPayDivider;
      View androidPayDivider = ViewBindings.findChildViewById(rootView, id);
      if (androidPayDivider == null) {
        break missingId;
      }

      id = R.id.androidPayDivider1;
      View androidPayDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (androidPayDivider1 == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.cashButton;
      AppCompatTextView cashButton = ViewBindings.findChildViewById(rootView, id);
      if (cashButton == null) {
        break missingId;
      }

      id = R.id.cashDivider;
      View cashDivider = ViewBindings.findChildViewById(rootView, id);
      if (cashDivider == null) {
        break missingId;
      }

      id = R.id.changeContainer;
      LinearLayout changeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeContainer == null) {
        break missingId;
      }

      id = R.id.changeOptionsContainer;
      LinearLayout changeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeOptionsContainer == null) {
        break missingId;
      }

      id = R.id.offlineCardButton;
      AppCompatTextView offlineCardButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineCardButton == null) {
        break missingId;
      }

      id = R.id.offlineCardDivider;
      View offlineCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (offlineCardDivider == null) {
        break missingId;
      }

      id = R.id.onlineCardButton;
      AppCompatTextView onlineCardButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineCardButton == null) {
        break missingId;
      }

      id = R.id.onlineCardDivider;
      View onlineCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (onlineCardDivider == null) {
        break missingId;
      }

      id = R.id.otherButtonsContainer;
      LinearLayoutCompat otherButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherButtonsContainer == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // A cast with no lookup and no null check. Because it sets no id, a root of another type
      // fails with ClassCastException instead of the missing-view message.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView and root receive the same
      // object.
      return new ActivityPaymentMethodBinding((FrameLayout) rootView, androidPayButton,
          androidPayDivider, androidPayDivider1, appBarLayout, cardsContainer, cashButton,
          cashDivider, changeContainer, changeOptionsContainer, offlineCardButton,
          offlineCardDivider, onlineCardButton, onlineCardDivider, otherButtonsContainer, priceView,
          root, saveButton, screenTitle, toolbar);
    }
    // The break skipped every later assignment, so id still holds the ID that failed.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
