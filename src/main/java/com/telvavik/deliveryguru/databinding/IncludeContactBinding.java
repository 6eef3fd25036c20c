/*
 * Holds typed references to a contact row layout whose FrameLayout root is itself the contact
 * container, with an icon, a title, a subtitle and a right arrow beneath it. bind casts the root
 * first, then resolves the four children. It throws a NullPointerException naming the first
 * missing one.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class IncludeContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView; both come from the root passed to bind.
   */
  @NonNull
  public final FrameLayout contactContainer;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView contactRightArrow;

  @NonNull
  public final TextView contactSubtitle;

  @NonNull
  public final TextView contactTitle;

  private IncludeContactBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactContainer, @NonNull ImageView contactIcon,
      @NonNull ImageView contactRightArrow, @NonNull TextView contactSubtitle,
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
  public static IncludeContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; the parent only supplies
    // LayoutParams, and the branch below attaches it.
    View root = inflater.inflate(R.layout.include_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactBinding bind(@NonNull View rootView) {
    // This cast runs before the labelled block, so a root that is not a FrameLayout throws
    // ClassCastException before any child is looked up; contactContainer is the root, not a child
    // found by id.
    FrameLayout contactContainer = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.contactIcon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contactRightArrow;
      ImageView contactRightArrow = ViewBindings.findChildViewById(rootView, id);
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

      return new IncludeContactBinding((FrameLayout) rootView, contactContainer, contactIcon,
          contactRightArrow, contactSubtitle, contactTitle);
    }
    // id holds the id of the failed lookup; for example, R.id.contactSubtitle when the icon and
    // arrow exist but the subtitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
