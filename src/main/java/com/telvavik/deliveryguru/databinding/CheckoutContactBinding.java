/*
 * Binds the R.layout.checkout_contact tree: a FrameLayout root with an icon, a right arrow, a
 * subtitle and a title. inflate creates the tree and bind resolves the four children by ID,
 * returning a binding whose contactContainer is the root itself. If any child is absent, bind
 * throws a NullPointerException carrying that ID's resource name.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class CheckoutContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contactContainer;

  @NonNull
  public final AppCompatImageView contactIcon;

  @NonNull
  public final AppCompatImageView contactRightArrow;

  @NonNull
  public final TextView contactSubtitle;

  @NonNull
  public final TextView contactTitle;

  private CheckoutContactBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactContainer, @NonNull AppCompatImageView contactIcon,
      @NonNull AppCompatImageView contactRightArrow, @NonNull TextView contactSubtitle,
      @NonNull TextView contactTitle) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.contactIcon = contactIcon;
    this.contactRightArrow = contactRightArrow;
    this.contactSubtitle = contactSubtitle;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it; addView below attaches it on request.
    View root = inflater.inflate(R.layout.checkout_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById only matches descendants.
      // A root that is not a FrameLayout fails here before any lookup.
      FrameLayout contactContainer = (FrameLayout) rootView;
      id = R.id.contactIcon;
      // Both image views are typed AppCompatImageView, so a view with this ID of an unrelated
      // class fails the generic assignment with ClassCastException.
      AppCompatImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      // Lookups go icon, right arrow, subtitle, title. If the arrow and title are both missing, id
      // holds the arrow's ID at the break and the message names contactRightArrow.
      id = R.id.contactRightArrow;
      AppCompatImageView contactRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactRightArrow == null) {
        break missingId;
      }

      id = R.id.contactSubtitle;
      TextView contactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSubtitle == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      return new CheckoutContactBinding((FrameLayout) rootView, contactContainer, contactIcon,
          contactRightArrow, contactSubtitle, contactTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
