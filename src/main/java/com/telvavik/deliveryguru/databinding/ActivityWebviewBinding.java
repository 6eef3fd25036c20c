/*
 * Binds the web view screen: a WebView with two progress bars and an included toolbar, inside a
 * CoordinatorLayout root. Callers inflate the layout or pass an existing root to bind. bind
 * resolves the children in order, wraps the toolbar in a NavbarBinding, and throws a
 * NullPointerException naming the first missing id. The root must be a CoordinatorLayout and
 * serves both as the private root and the public root field.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * A NavbarBinding wrapping the view with id toolbar, not the raw view.
   */
  @NonNull
  public final NavbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar centerProgressBar, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout root, @NonNull NavbarBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.centerProgressBar = centerProgressBar;
    this.progressBar = progressBar;
    this.root = root;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent gives layout params only. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup stores its id first, so after a break, id identifies the missing view for the
   * error message.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.centerProgressBar;
      ProgressBar centerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast before the later lookups run, so a non-CoordinatorLayout root throws
      // ClassCastException before toolbar or webView are checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the toolbar view was found. It becomes the root of the nested binding.
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((CoordinatorLayout) rootView, centerProgressBar,
          progressBar, root, binding_toolbar, webView);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
