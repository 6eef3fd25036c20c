/*
 * Binds the dialog_event_description layout to typed fields. Its FrameLayout root holds, somewhere
 * beneath it, a floating close button, a NestedScrollView, title and description TextViews, a
 * SquareImageView, a ViewPager2, a CirclePageIndicator and a photos FrameLayout. Callers get a
 * binding from either inflate overload or by passing an already inflated root to bind. bind
 * searches for eight children by id, treats the root itself as contentContainer, and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CirclePageIndicator;
import com.telvavik.deliveryguru.ui.widget.SquareImageView;

public final class DialogEventDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final SquareImageView eventImage;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout photosContainer;

  @NonNull
  public final TextView titleView;

  /**
   * All nine views plus the root are stored as given; contentContainer and rootView are the same
   * FrameLayout.
   */
  private DialogEventDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton closeButton, @NonNull FrameLayout contentContainer,
      @NonNull NestedScrollView contentView, @NonNull TextView descriptionView,
      @NonNull SquareImageView eventImage, @NonNull CirclePageIndicator indicator,
      @NonNull ViewPager2 pager, @NonNull FrameLayout photosContainer,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.descriptionView = descriptionView;
    this.eventImage = eventImage;
    this.indicator = indicator;
    this.pager = pager;
    this.photosContainer = photosContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The addView below does the attaching and fails if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_event_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each writes its id first, so a break leaves id set to the
    // first view not found. If eventImage is absent, the error names it and indicator, pager,
    // photosContainer and titleView are never searched.
    missingId: {
      id = R.id.closeButton;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // contentContainer is not looked up: it is the root cast to FrameLayout, and a root of
      // another type throws ClassCastException after closeButton is found.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.eventImage;
      SquareImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photosContainer;
      FrameLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogEventDescriptionBinding((FrameLayout) rootView, closeButton,
          contentContainer, contentView, descriptionView, eventImage, indicator, pager,
          photosContainer, titleView);
    }
    // getResourceName gives the readable package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
