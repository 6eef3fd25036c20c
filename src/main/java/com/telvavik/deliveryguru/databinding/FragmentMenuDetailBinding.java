/*
 * Holds typed references to the dish detail layout: an image, title, description, modifiers,
 * nutrition and weight texts, a counter widget, a nested price sub-layout, and the scroll and
 * content containers. inflate always inflates without attaching, optionally adds the root to the
 * parent by hand, and passes it to bind. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first missing one. Otherwise it builds a binding whose fields
 * never change afterwards.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CounterView;
import com.telvavik.deliveryguru.ui.widget.SquareImageView;

public final class FragmentMenuDetailBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final TextView carbohydratesView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final SquareImageView dishImage;

  @NonNull
  public final TextView fatsView;

  @NonNull
  public final LinearLayout modifiersContainer;

  @NonNull
  public final TextView modifiersTitle;

  @NonNull
  public final TextView modifiersView;

  @NonNull
  public final TextView nutritionalValueView;

  /**
   * Binding of the included price sub-layout rather than a View; its root and children are reached
   * through it.
   */
  @NonNull
  public final ItemPriceInfoBinding priceLayout;

  @NonNull
  public final TextView proteinsView;

  /**
   * Same object as rootView, obtained in bind by a cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView weightView;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field ends up null.
   */
  private FragmentMenuDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caloriesView, @NonNull TextView carbohydratesView,
      @NonNull RelativeLayout content, @NonNull CounterView counterView,
      @NonNull TextView descriptionTitle, @NonNull TextView descriptionView,
      @NonNull SquareImageView dishImage, @NonNull TextView fatsView,
      @NonNull LinearLayout modifiersContainer, @NonNull TextView modifiersTitle,
      @NonNull TextView modifiersView, @NonNull TextView nutritionalValueView,
      @NonNull ItemPriceInfoBinding priceLayout, @NonNull TextView proteinsView,
      @NonNull RelativeLayout root, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView weightView) {
    this.rootView = rootView;
    this.caloriesView = caloriesView;
    this.carbohydratesView = carbohydratesView;
    this.content = content;
    this.counterView = counterView;
    this.descriptionTitle = descriptionTitle;
    this.descriptionView = descriptionView;
    this.dishImage = dishImage;
    this.fatsView = fatsView;
    this.modifiersContainer = modifiersContainer;
    this.modifiersTitle = modifiersTitle;
    this.modifiersView = modifiersView;
    this.nutritionalValueView = nutritionalValueView;
    this.priceLayout = priceLayout;
    this.proteinsView = proteinsView;
    this.root = root;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.weightView = weightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; the parent only supplies
    // LayoutParams, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_menu_detail, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can name whichever child was
    // missing.
    int id;
    // Each failed lookup breaks out of this block; the code after it runs only on that path,
    // because the block otherwise ends in a return.
    missingId: {
      id = R.id.caloriesView;
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbohydratesView;
      TextView carbohydratesView = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesView == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counterView;
      // findChildViewById returns a generic type, so the cast happens on this assignment; a view
      // of another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      CounterView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.dishImage;
      SquareImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = R.id.fatsView;
      TextView fatsView = ViewBindings.findChildViewById(rootView, id);
      if (fatsView == null) {
        break missingId;
      }

      id = R.id.modifiersContainer;
      LinearLayout modifiersContainer = ViewBindings.findChildViewById(rootView, id);
      if (modifiersContainer == null) {
        break missingId;
      }

      id = R.id.modifiersTitle;
      TextView modifiersTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifiersTitle == null) {
        break missingId;
      }

      id = R.id.modifiersView;
      TextView modifiersView = ViewBindings.findChildViewById(rootView, id);
      if (modifiersView == null) {
        break missingId;
      }

      id = R.id.nutritionalValueView;
      TextView nutritionalValueView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalValueView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      // Found as a plain View and wrapped by ItemPriceInfoBinding.bind, which can throw for its
      // own missing children before the remaining lookups run.
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      ItemPriceInfoBinding binding_priceLayout = ItemPriceInfoBinding.bind(priceLayout);

      id = R.id.proteinsView;
      TextView proteinsView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsView == null) {
        break missingId;
      }

      // Cast before scrollView is looked up; findChildViewById searches only descendants, so the
      // root is taken directly, and a root of another type throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.weightView;
      TextView weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      return new FragmentMenuDetailBinding((RelativeLayout) rootView, caloriesView,
          carbohydratesView, content, counterView, descriptionTitle, descriptionView, dishImage,
          fatsView, modifiersContainer, modifiersTitle, modifiersView, nutritionalValueView,
          binding_priceLayout, proteinsView, root, scrollView, titleView, weightView);
    }
    // For example, if only weightView is absent, every earlier lookup succeeds, id is left as
    // R.id.weightView, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
