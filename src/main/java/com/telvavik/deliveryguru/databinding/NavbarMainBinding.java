/*
 * Binds the navbar_main layout, a Toolbar root with a title block, a menu block and a cart view,
 * to typed fields. inflate creates the tree and passes it to bind. bind resolves seven child views
 * by ID in a fixed order and either builds the binding or throws with the resource name of the
 * first absent one. The Toolbar root is exposed twice, once through getRoot() and once as toolbar.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView;

public final class NavbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CartView cartView;

  @NonNull
  public final AppCompatImageView menuArrow;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final TextView menuDescription;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Alias of the root view, filled by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  private NavbarMainBinding(@NonNull Toolbar rootView, @NonNull CartView cartView,
      @NonNull AppCompatImageView menuArrow, @NonNull ConstraintLayout menuContainer,
      @NonNull TextView menuDescription, @NonNull TextView searchTitle, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.menuArrow = menuArrow;
    this.menuContainer = menuContainer;
    this.menuDescription = menuDescription;
    this.searchTitle = searchTitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate: with no parent, the root's layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root rather than
    // parent, and bind receives the navbar's own view.
    View root = inflater.inflate(R.layout.navbar_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing child, the labeled break skips the constructor. id keeps the value of the
    // failed lookup, and that value is what the error message reports.
    missingId: {
      id = R.id.cartView;
      CartView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.menuArrow;
      AppCompatImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuDescription;
      TextView menuDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuDescription == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Cast of the root itself. It runs after all lookups, so a missing child is reported before
      // a wrong root type could throw ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new NavbarMainBinding((Toolbar) rootView, cartView, menuArrow, menuContainer,
          menuDescription, searchTitle, title, titleContainer, toolbar);
    }
    // For a missing searchTitle, for example, the message ends with the resource name
    // "com.telvavik.deliveryguru:id/searchTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
