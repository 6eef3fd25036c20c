/*
 * Holds typed references to the views of the about_footer layout, whose root is a RelativeLayout.
 * inflate() creates the view tree and passes it to bind(). bind() looks up the two required text
 * views and builds the binding, or throws NullPointerException naming the first id it could not
 * find.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class AboutFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout developerInfo;

  @NonNull
  public final TextView developerInfoName;

  @NonNull
  public final TextView footerView;

  private AboutFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout developerInfo, @NonNull TextView developerInfoName,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.developerInfo = developerInfo;
    this.developerInfoName = developerInfoName;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by hand below. A true
    // attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.about_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFooterBinding bind(@NonNull View rootView) {
    // The root view is itself developerInfo. This cast runs before any lookup, so a root of
    // another type fails first with ClassCastException.
    RelativeLayout developerInfo = (RelativeLayout) rootView;

    int id;
    // Each step stores id before its search, so a break leaves id set to the missing view's id,
    // which the message below names.
    missingId: {
      id = R.id.developerInfoName;
      TextView developerInfoName = ViewBindings.findChildViewById(rootView, id);
      if (developerInfoName == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new AboutFooterBinding((RelativeLayout) rootView, developerInfo, developerInfoName,
          footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
