/*
 * Binds the activity_feedback layout to one object with a public field per view. The layout is a
 * FrameLayout tree with edit texts, LinearLayout containers, an ImageView, a send button and an
 * included toolbar layout. inflate creates the tree and passes it to bind. bind looks up nine
 * children in a fixed order, wraps the navBar include in ToolbarBinding, casts the top view for
 * root, and only then runs the private constructor. If a child is missing it throws instead,
 * naming the first missing id.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final AppCompatEditText emailView;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final AppCompatEditText messageView;

  /**
   * Holds the included layout's binding rather than a plain View.
   */
  @NonNull
  public final ToolbarBinding navBar;

  @NonNull
  public final ImageView newAttachmentButton;

  @NonNull
  public final AppCompatEditText reasonView;

  @NonNull
  public final LinearLayout reasonsContainer;

  /**
   * The same FrameLayout as rootView, exposed publicly in addition to getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatButton sendButton;

  /**
   * Eleven arguments in field order. bind passes each one only after its null check, so no public
   * field is ever null.
   */
  private ActivityFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull AppCompatEditText emailView,
      @NonNull LinearLayout feedbackContainer, @NonNull AppCompatEditText messageView,
      @NonNull ToolbarBinding navBar, @NonNull ImageView newAttachmentButton,
      @NonNull AppCompatEditText reasonView, @NonNull LinearLayout reasonsContainer,
      @NonNull FrameLayout root, @NonNull AppCompatButton sendButton) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.emailView = emailView;
    this.feedbackContainer = feedbackContainer;
    this.messageView = messageView;
    this.navBar = navBar;
    this.newAttachmentButton = newAttachmentButton;
    this.reasonView = reasonView;
    this.reasonsContainer = reasonsContainer;
    this.root = root;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind sees the layout's own top view, then attaches by hand if asked.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break below jumps past the constructor call to the throw, carrying the id of the view
    // that was not found.
    missingId: {
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.emailView;
      AppCompatEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.messageView;
      AppCompatEditText messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.navBar;
      // The include is fetched as a plain View, so this method itself checks only that the
      // include's top view exists.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Wrapped before newAttachmentButton and the later views are looked up. If
      // ToolbarBinding.bind throws, that error is what the caller sees even when later views are
      // also missing.
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      id = R.id.newAttachmentButton;
      ImageView newAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (newAttachmentButton == null) {
        break missingId;
      }

      id = R.id.reasonView;
      AppCompatEditText reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.reasonsContainer;
      LinearLayout reasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainer == null) {
        break missingId;
      }

      // No id assignment for root, so id still holds R.id.reasonsContainer here. This does no harm
      // because the sendButton lookup overwrites id before the next possible break.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sendButton;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // rootView and root are the same FrameLayout, passed in two slots.
      return new ActivityFeedbackBinding((FrameLayout) rootView, attachmentsContainer, emailView,
          feedbackContainer, messageView, binding_navBar, newAttachmentButton, reasonView,
          reasonsContainer, root, sendButton);
    }
    // If the layout lacks sendButton, all eight earlier lookups succeed, id holds R.id.sendButton,
    // and the message ends in id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
