/*
 * Binds the card payment screen's inflated layout and exposes its toolbar include, progress bar
 * and web view as typed fields. Both inflate overloads end in bind, and bind also accepts a root
 * that was inflated elsewhere. bind looks up each required child by id in a fixed order and throws
 * at the first one it cannot find, so any instance it returns has every field set.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityCardPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarBinding navBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView webView;

  private ActivityCardPaymentBinding(@NonNull FrameLayout rootView, @NonNull ToolbarBinding navBar,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout root, @NonNull WebView webView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.progressBar = progressBar;
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view, and the add happens
    // just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.navBar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCardPaymentBinding((FrameLayout) rootView, binding_navBar, progressBar,
          root, webView);
    }
    // id still holds the id being searched when the block was left, e.g. a missing progress bar
    // gives "Missing required view with ID: <package>:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
