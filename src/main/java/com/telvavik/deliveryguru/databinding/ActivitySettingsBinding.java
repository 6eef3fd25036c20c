/*
 * Holds the views of the settings screen, built either by inflating its layout or by binding an
 * existing root. bind resolves the contact row's views and the navBar include in a fixed order,
 * then returns them in final fields. The first missing id is reported by its resource name in a
 * NullPointerException. The root must be a FrameLayout, and it appears twice: as the private root
 * returned by getRoot and as the public root field.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contactButton;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView contactRightArrow;

  @NonNull
  public final TextView contactSubtitle;

  @NonNull
  public final TextView contactTitle;

  /**
   * Stores a ToolbarBinding wrapping the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding navBar;

  /**
   * The same object as the view getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  private ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactButton, @NonNull ImageView contactIcon,
      @NonNull ImageView contactRightArrow, @NonNull TextView contactSubtitle,
      @NonNull TextView contactTitle, @NonNull ToolbarBinding navBar, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.contactIcon = contactIcon;
    this.contactRightArrow = contactRightArrow;
    this.contactSubtitle = contactSubtitle;
    this.contactTitle = contactTitle;
    this.navBar = navBar;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params. attachToParent
    // true with a null parent cannot reach addView successfully.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup assigns id first, so after a break, id names the view that was missing. Lookups
   * run in declaration order, so only the first absent view is reported.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contactButton;
      FrameLayout contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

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

      id = R.id.navBar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Reached only when the navBar view exists; it becomes the root of the nested toolbar
      // binding.
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      // Cast from the root rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivitySettingsBinding((FrameLayout) rootView, contactButton, contactIcon,
          contactRightArrow, contactSubtitle, contactTitle, binding_navBar, root);
    }
    // id still holds the failed lookup, and it is converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
