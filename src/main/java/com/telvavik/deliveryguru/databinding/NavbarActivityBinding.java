/*
 * Binds navbar_activity: a DrawerLayout root, also exposed as drawerLayout. It contains a
 * call-delivery-service LinearLayout, an items container, a NavigationView from the app's widget
 * package, an ImageView and a TextView. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up five children by id in a fixed order, with the root cast placed after the
 * first lookup. The first missing child aborts binding with an exception naming its resource, and
 * later children are not looked up.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.NavigationView;

public final class NavbarActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout callDeliveryServiceButton;

  /**
   * Same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout itemsContainer;

  /**
   * This is the app's own NavigationView from ui.widget. The generic lookup result is cast to it
   * on assignment, so a view with this id of another class throws ClassCastException.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView textView3;

  private NavbarActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout callDeliveryServiceButton, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imageView2, @NonNull LinearLayout itemsContainer,
      @NonNull NavigationView navigationView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.callDeliveryServiceButton = callDeliveryServiceButton;
    this.drawerLayout = drawerLayout;
    this.imageView2 = imageView2;
    this.itemsContainer = itemsContainer;
    this.navigationView = navigationView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only contributes layout params. The addView below attaches when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.navbar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked before the root cast, so a missing button is reported even when the root isn't a
      // DrawerLayout. With the button present, a wrong root type throws ClassCastException at the
      // cast below.
      id = R.id.callDeliveryServiceButton;
      LinearLayout callDeliveryServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (callDeliveryServiceButton == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The order sets which id is reported: if imageView2 and textView3 are both missing, the
      // message names imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // callDeliveryServiceButton and itemsContainer are both LinearLayout, so swapping them in
      // this argument list would still compile.
      return new NavbarActivityBinding((DrawerLayout) rootView, callDeliveryServiceButton,
          drawerLayout, imageView2, itemsContainer, navigationView, textView3);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
