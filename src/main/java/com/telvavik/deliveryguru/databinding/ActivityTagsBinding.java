/*
 * Binds the tags screen, where a FlowLayout of tags sits in a scroll view next to a count label, a
 * clear icon and an accept button. Callers inflate the layout or pass an existing root to bind.
 * bind resolves eight required children in order and stores them in final fields. A missing one
 * produces a NullPointerException naming its id. Unlike the settings bindings, the root field here
 * is a child FrameLayout found by id, not the root view. The root view must be a ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.telvavik.deliveryguru.R;

/**
 * Only bind, through the private constructor, creates instances. All fields are final.
 */
public final class ActivityTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A child FrameLayout with id root, distinct from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View space;

  /**
   * Declared with the third-party FlowLayout type, so the layout must use that class for this id.
   */
  @NonNull
  public final FlowLayout tagsContainer;

  private ActivityTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatImageView clearButton,
      @NonNull TextView countView, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout root, @NonNull View space,
      @NonNull FlowLayout tagsContainer) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.clearButton = clearButton;
    this.countView = countView;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.root = root;
    this.space = space;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and adds the view to the parent only if requested. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so the thrown message names the first view that was
   * not found. For example, if tagsContainer alone is missing, seven lookups succeed, id ends as
   * R.id.tagsContainer, and that name is reported.
   */
  @NonNull
  public static ActivityTagsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.acceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This lookup searches under the root for a child with id root. It does not reuse the root
      // view itself.
      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      FlowLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The root view is cast only here, after all lookups. A non-ConstraintLayout root throws
      // ClassCastException only once every child has been found.
      return new ActivityTagsBinding((ConstraintLayout) rootView, acceptButton, clearButton,
          countView, linearLayout, nestedScrollView, root, space, tagsContainer);
    }
    // id holds the failed lookup and is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
