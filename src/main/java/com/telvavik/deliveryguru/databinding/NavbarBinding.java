/*
 * Holds typed references to the views of the navbar layout, whose root is a Toolbar. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child by ID
 * and either returns a binding holding all of them or throws, naming the first ID it could not
 * find. Fields are final and set once in the private constructor, so a binding always refers to
 * one fixed view tree.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.NavbarTitleContainer;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView;

public final class NavbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CartView cartView;

  @NonNull
  public final NavbarTitleContainer menu;

  @NonNull
  public final AppCompatImageView menuArrow;

  @NonNull
  public final TextView menuDescription;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so toolbar is the same
   * object as getRoot().
   */
  @NonNull
  public final Toolbar toolbar;

  private NavbarBinding(@NonNull Toolbar rootView, @NonNull CartView cartView,
      @NonNull NavbarTitleContainer menu, @NonNull AppCompatImageView menuArrow,
      @NonNull TextView menuDescription, @NonNull TextView screenTitle,
      @NonNull LinearLayout titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.menu = menu;
    this.menuArrow = menuArrow;
    this.menuDescription = menuDescription;
    this.screenTitle = screenTitle;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view yet. Because of that, inflate returns the inflated root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.navbar, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // the code after the block reports the first missing view in lookup order.
    missingId: {
      id = R.id.cartView;
      CartView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.menu;
      NavbarTitleContainer menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuArrow;
      AppCompatImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menuDescription;
      TextView menuDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuDescription == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The toolbar is the root itself, which a child lookup does not return, so it is cast
      // instead. A root that is not a Toolbar throws ClassCastException here, but only after all
      // child IDs were found.
      Toolbar toolbar = (Toolbar) rootView;

      return new NavbarBinding((Toolbar) rootView, cartView, menu, menuArrow, menuDescription,
          screenTitle, titleContainer, toolbar);
    }
    // getResourceName gives the full resource name: for example, a missing cartView yields
    // "Missing required view with ID: com.telvavik.deliveryguru:id/cartView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
