/*
 * Holds typed references to the views of the activity_about_app layout, whose root is a
 * CoordinatorLayout, including two nested bindings for the footer and the toolbar. inflate()
 * creates the view tree and hands it to bind(). bind() finds each required view by id in a fixed
 * order and fails on the first one that is absent. The root is held twice, as the private rootView
 * returned by getRoot() and as the public root field, and both are the same object.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat debugSettings;

  @NonNull
  public final TextView debugSettingsButton;

  @NonNull
  public final LinearLayout developersButton;

  @NonNull
  public final LinearLayout feedbackButton;

  /**
   * Nested binding built by AboutFooterBinding.bind from the view with id footer, so that
   * binding's own missing-view checks also apply here.
   */
  @NonNull
  public final AboutFooterBinding footer;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout licenceButton;

  @NonNull
  public final LinearLayout marketButton;

  @NonNull
  public final LinearLayout privacyButton;

  /**
   * Same object as rootView, cast to CoordinatorLayout in bind().
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  /**
   * Nested binding produced by NavbarBinding.bind from the view with id toolbar.
   */
  @NonNull
  public final NavbarBinding toolbar;

  private ActivityAboutAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat debugSettings, @NonNull TextView debugSettingsButton,
      @NonNull LinearLayout developersButton, @NonNull LinearLayout feedbackButton,
      @NonNull AboutFooterBinding footer, @NonNull ImageView imageView4,
      @NonNull LinearLayout licenceButton, @NonNull LinearLayout marketButton,
      @NonNull LinearLayout privacyButton, @NonNull CoordinatorLayout root,
      @NonNull LinearLayout shareButton, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.debugSettings = debugSettings;
    this.debugSettingsButton = debugSettingsButton;
    this.developersButton = developersButton;
    this.feedbackButton = feedbackButton;
    this.footer = footer;
    this.imageView4 = imageView4;
    this.licenceButton = licenceButton;
    this.marketButton = marketButton;
    this.privacyButton = privacyButton;
    this.root = root;
    this.shareButton = shareButton;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below does the attaching.
    // As a result, true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup sets id first, and a null result breaks out with id still
    // naming the missing view. For example, a layout without feedbackButton reaches the throw with
    // id equal to R.id.feedbackButton after the first three lookups succeed.
    missingId: {
      id = R.id.debugSettings;
      LinearLayoutCompat debugSettings = ViewBindings.findChildViewById(rootView, id);
      if (debugSettings == null) {
        break missingId;
      }

      id = R.id.debugSettingsButton;
      TextView debugSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (debugSettingsButton == null) {
        break missingId;
      }

      id = R.id.developersButton;
      LinearLayout developersButton = ViewBindings.findChildViewById(rootView, id);
      if (developersButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      LinearLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.footer;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException if the footer lacks developerInfoName or
      // footerView, and it does so before the remaining lookups run.
      AboutFooterBinding binding_footer = AboutFooterBinding.bind(footer);

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.licenceButton;
      LinearLayout licenceButton = ViewBindings.findChildViewById(rootView, id);
      if (licenceButton == null) {
        break missingId;
      }

      id = R.id.marketButton;
      LinearLayout marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      LinearLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      // The root is cast only after the first eight lookups succeed. A wrong root type is reported
      // here even if later views such as shareButton are missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call can throw on its own missing ids, and the message then names a child of the
      // toolbar, not an id of this layout.
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivityAboutAppBinding((CoordinatorLayout) rootView, debugSettings,
          debugSettingsButton, developersButton, feedbackButton, binding_footer, imageView4,
          licenceButton, marketButton, privacyButton, root, shareButton, textView2, textView5,
          binding_toolbar);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
