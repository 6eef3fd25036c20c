/*
 * Binds the change name screen's layout, exposing the name input, a toolbar include wrapped in its
 * own binding, and a phone row with its text view, under a CoordinatorLayout root. Both inflate
 * overloads end in bind. bind looks up the children in a fixed order and throws naming the first
 * one missing, so a returned binding has every field set. rootView and root are filled from the
 * same object.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText nameView;

  @NonNull
  public final ToolbarBinding navBar;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView phoneView;

  /**
   * The same CoordinatorLayout as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final CoordinatorLayout root;

  private ActivityChangeNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText nameView, @NonNull ToolbarBinding navBar,
      @NonNull LinearLayout phoneContainer, @NonNull TextView phoneView,
      @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.navBar = navBar;
    this.phoneContainer = phoneContainer;
    this.phoneView = phoneView;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument, parent only supplies layout params; attaching happens only
    // in the check below, which calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nameView;
      AppCompatEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.navBar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      // The lookup id is phone_container while the field is phoneContainer, so renaming either one
      // in the layout or here has to keep the R.id name as written.
      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrong root type would surface.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new ActivityChangeNameBinding((CoordinatorLayout) rootView, nameView, binding_navBar,
          phoneContainer, phoneView, root);
    }
    // id is the one that failed, e.g. no name input gives "Missing required view with ID:
    // <package>:id/nameView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
