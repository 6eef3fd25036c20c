/*
 * Binds the search_button layout, whose FrameLayout root also serves as the searchBar field and
 * contains a TextView found by ID. inflate builds the view and optionally attaches it to a parent.
 * bind then performs the single child lookup and throws with the resource name if that child is
 * absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class SearchButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final TextView searchView;

  private SearchButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout searchBar,
      @NonNull TextView searchView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // searchBar is the root itself, and child lookups skip the root, so it is cast rather than
      // searched; because this cast runs first, a wrong root type fails with ClassCastException
      // before the missing-ID check.
      FrameLayout searchBar = (FrameLayout) rootView;

      id = R.id.searchView;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // rootView and searchBar end up as the same FrameLayout instance, so getRoot and searchBar
      // return one object.
      return new SearchButtonBinding((FrameLayout) rootView, searchBar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
