/*
 * Wraps one inflated menu list header and exposes its title view and a nested binding for its
 * shadow view. inflate creates the header from R.layout.item_menu_list_header and passes its root
 * to bind. bind first finds the shadow view and binds it with ToolbarShadowBinding, then finds the
 * title; a missing id stops the search and is reported in an exception.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.item_menu_list_header; every field is non-null once bind() returns.
 */
public final class ItemMenuListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarShadowBinding shadowView;

  @NonNull
  public final TextView title;

  private ItemMenuListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarShadowBinding shadowView, @NonNull TextView title) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shadowView;
      // The shadow view is fetched as a plain View, because it is handed to
      // ToolbarShadowBinding.bind and only that nested binding is stored.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }
      // The null check comes before this call, so a missing shadow view is reported here as
      // R.id.shadowView; the nested bind only sees a view that was found.
      ToolbarShadowBinding binding_shadowView = ToolbarShadowBinding.bind(shadowView);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMenuListHeaderBinding((LinearLayout) rootView, binding_shadowView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
