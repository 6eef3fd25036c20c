/*
 * Binds the activity_orders layout: an auth button, a content container, an empty-state block with
 * its text, a RecyclerView and an included nav bar wrapped as NavbarBinding. bind() checks each ID
 * in turn. It either returns a binding with every field set or throws, naming the first missing
 * ID. The fields are final, so a binding always refers to the view tree it was built from, and
 * inflating again yields a new, separate binding.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.activity_orders; every field is non-null once bind() returns.
 */
public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton authButton;

  /**
   * Looked up by ID like the other children, unlike getRoot(), which returns the root itself.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the nested binding rather than the raw view, so the toolbar's own children are
   * reached through this field's members.
   */
  @NonNull
  public final NavbarBinding toolbar;

  private ActivityOrdersBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton authButton,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout emptyState,
      @NonNull TextView emptyTextView, @NonNull RecyclerView recyclerView,
      @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.contentContainer = contentContainer;
    this.emptyState = emptyState;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() receives the freshly inflated root whether or not it was attached, so the lookups
    // behave the same in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup sets the reporting order: if both authButton and recyclerView are absent,
      // only authButton appears in the message.
      id = R.id.authButton;
      AppCompatButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      // The root is cast only here. A root that is not a FrameLayout throws ClassCastException
      // even though every child was found.
      return new ActivityOrdersBinding((FrameLayout) rootView, authButton, contentContainer,
          emptyState, emptyTextView, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
