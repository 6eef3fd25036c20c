/*
 * Binds the contact settings layout, where the user's name and phone fields sit alongside logout
 * and delete-account actions. Callers inflate the layout or pass an existing root to bind. bind
 * checks five required children in order and then builds the binding. A missing child aborts with
 * a NullPointerException naming its id. The root must be a FrameLayout and is stored both
 * privately for getRoot and as the public root field.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.styles.StyledTextView;

public final class ActivitySettingsContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledTextView deleteAccountButton;

  @NonNull
  public final StyledTextView logoutButton;

  @NonNull
  public final AppCompatEditText nameView;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final AppCompatEditText phoneView;

  /**
   * The same view as getRoot(), not a separate child.
   */
  @NonNull
  public final FrameLayout root;

  private ActivitySettingsContactBinding(@NonNull FrameLayout rootView,
      @NonNull StyledTextView deleteAccountButton, @NonNull StyledTextView logoutButton,
      @NonNull AppCompatEditText nameView, @NonNull LinearLayout phoneContainer,
      @NonNull AppCompatEditText phoneView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.logoutButton = logoutButton;
    this.nameView = nameView;
    this.phoneContainer = phoneContainer;
    this.phoneView = phoneView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent contributes layout params
    // only. When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_settings_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so breaking out of the labelled block leaves it at the missing
   * view's id. The message then names exactly that view.
   */
  @NonNull
  public static ActivitySettingsContactBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteAccountButton;
      StyledTextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      StyledTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The layout id is phone_container while the field is phoneContainer. Renaming either one
      // means updating this lookup.
      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneView;
      AppCompatEditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // Cast rather than looked up. A non-FrameLayout root throws ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivitySettingsContactBinding((FrameLayout) rootView, deleteAccountButton,
          logoutButton, nameView, phoneContainer, phoneView, root);
    }
    // Only the first missing id is reported, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
