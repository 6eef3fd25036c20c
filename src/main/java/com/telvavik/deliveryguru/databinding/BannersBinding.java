/*
 * Binds the R.layout.banners tree: a LinearLayout root holding a ViewPager2 pager and a
 * CirclePageIndicator. inflate creates the tree and bind resolves the two children by ID, throwing
 * with the resource name of the first one not found.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CirclePageIndicator;

public final class BannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannersContainer;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  private BannersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannersContainer, @NonNull CirclePageIndicator indicator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bannersContainer = bannersContainer;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView call,
    // and only when asked.
    View root = inflater.inflate(R.layout.banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself rather than a looked-up child, because findChildViewById
      // searches only the root's descendants and never matches the root. The same object ends up
      // in both rootView and bannersContainer.
      LinearLayout bannersContainer = (LinearLayout) rootView;

      // The indicator is checked before the pager, so if both are missing the message names the
      // indicator.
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

      return new BannersBinding((LinearLayout) rootView, bannersContainer, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
