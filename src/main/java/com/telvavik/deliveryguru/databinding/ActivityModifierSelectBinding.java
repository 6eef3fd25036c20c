/*
 * Binds the activity_modifier_select layout, giving callers the dish name text, an items
 * container, a scroll view and the price info block included from another layout. bind() checks
 * the required IDs in a fixed order: dishNameView, itemsContainer, priceInfoLayout, scrollView. It
 * stops at the first one that is absent, so only that ID is reported even when several are
 * missing. The root FrameLayout is exposed both through getRoot() and through the root field.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.activity_modifier_select; every field is non-null once bind() returns.
 */
public final class ActivityModifierSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dishNameView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ItemPriceInfoBinding priceInfoLayout;

  /**
   * Refers to the same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ScrollView scrollView;

  private ActivityModifierSelectBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dishNameView, @NonNull LinearLayout itemsContainer,
      @NonNull ItemPriceInfoBinding priceInfoLayout, @NonNull FrameLayout root,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dishNameView = dishNameView;
    this.itemsContainer = itemsContainer;
    this.priceInfoLayout = priceInfoLayout;
    this.root = root;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifierSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifierSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modifier_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifierSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dishNameView;
      TextView dishNameView = ViewBindings.findChildViewById(rootView, id);
      if (dishNameView == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.priceInfoLayout;
      // Found as a plain View because it is the root of an included layout.
      // ItemPriceInfoBinding.bind then receives it as its own root.
      View priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }
      ItemPriceInfoBinding binding_priceInfoLayout = ItemPriceInfoBinding.bind(priceInfoLayout);

      // Cast after the price info lookup. A root that is not a FrameLayout therefore fails with
      // ClassCastException only once the first three views were found, and before scrollView is
      // checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityModifierSelectBinding((FrameLayout) rootView, dishNameView, itemsContainer,
          binding_priceInfoLayout, root, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
