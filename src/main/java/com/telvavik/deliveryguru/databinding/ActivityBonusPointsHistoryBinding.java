/*
 * Holds typed references to the views of the activity_bonus_points_history layout. Its
 * CoordinatorLayout root holds a RecyclerView list, amount and date text views, a data layout, a
 * login state layout, empty-state texts with a button, and a nested NavbarBinding toolbar.
 * inflate() creates the tree and calls bind(), which finds the nine child views by id in a fixed
 * order. bind() throws NullPointerException naming the first one that is absent. The root field
 * and getRoot() give the same object.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityBonusPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final TextView bonusCurrentDate;

  @NonNull
  public final AppCompatButton bonusEmptyStateButton;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView bonusPointsList;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextDesc;

  @NonNull
  public final LinearLayout loginState;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * Nested binding from NavbarBinding.bind over the view with id toolbar.
   */
  @NonNull
  public final NavbarBinding toolbar;

  private ActivityBonusPointsHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bonusAmount, @NonNull TextView bonusCurrentDate,
      @NonNull AppCompatButton bonusEmptyStateButton, @NonNull RecyclerView bonusPointsList,
      @NonNull LinearLayout dataLayout, @NonNull TextView emptyText, @NonNull TextView emptyTextDesc,
      @NonNull LinearLayout loginState, @NonNull CoordinatorLayout root,
      @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.bonusAmount = bonusAmount;
    this.bonusCurrentDate = bonusCurrentDate;
    this.bonusEmptyStateButton = bonusEmptyStateButton;
    this.bonusPointsList = bonusPointsList;
    this.dataLayout = dataLayout;
    this.emptyText = emptyText;
    this.emptyTextDesc = emptyTextDesc;
    this.loginState = loginState;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; the addView below does it. As a
    // result, a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bonus_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusPointsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the failing resource. For example, a layout
    // missing loginState exits after seven successful lookups with id equal to R.id.loginState.
    missingId: {
      id = R.id.bonusAmount;
      TextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonusCurrentDate;
      TextView bonusCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (bonusCurrentDate == null) {
        break missingId;
      }

      id = R.id.bonusEmptyStateButton;
      AppCompatButton bonusEmptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusEmptyStateButton == null) {
        break missingId;
      }

      id = R.id.bonusPointsList;
      RecyclerView bonusPointsList = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsList == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // The resource ids empty_text and empty_text_desc map to the camelCase fields emptyText and
      // emptyTextDesc.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_text_desc;
      TextView emptyTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextDesc == null) {
        break missingId;
      }

      id = R.id.loginState;
      LinearLayout loginState = ViewBindings.findChildViewById(rootView, id);
      if (loginState == null) {
        break missingId;
      }

      // The root cast comes after eight lookups but before the toolbar lookup, so a wrong root
      // type is reported even if toolbar is missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call may throw naming an id inside the toolbar layout, and it does so before the
      // binding object is built.
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivityBonusPointsHistoryBinding((CoordinatorLayout) rootView, bonusAmount,
          bonusCurrentDate, bonusEmptyStateButton, bonusPointsList, dataLayout, emptyText,
          emptyTextDesc, loginState, root, binding_toolbar);
    }
    // Resolves the numeric id to its resource name for the message. For example, it shows the name
    // of loginState's id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
