/*
 * Wraps the checkout_people_count layout, whose LinearLayout root holds a CartButton, and exposes
 * both as typed fields. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up the button by id and reuses the root itself as peopleCountLayout. If the button is
 * absent, it throws a NullPointerException naming its id.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CartButton;

public final class CheckoutPeopleCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartButton peopleCountButton;

  @NonNull
  public final LinearLayout peopleCountLayout;

  private CheckoutPeopleCountBinding(@NonNull LinearLayout rootView,
      @NonNull CartButton peopleCountButton, @NonNull LinearLayout peopleCountLayout) {
    this.rootView = rootView;
    this.peopleCountButton = peopleCountButton;
    this.peopleCountLayout = peopleCountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPeopleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPeopleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params and attaching
    // is left to addView below; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.checkout_people_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPeopleCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.peopleCountButton;
      CartButton peopleCountButton = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountButton == null) {
        break missingId;
      }

      // No lookup is done here: peopleCountLayout is the root cast to LinearLayout, so both fields
      // refer to one object, and a root of another type throws ClassCastException.
      LinearLayout peopleCountLayout = (LinearLayout) rootView;

      return new CheckoutPeopleCountBinding((LinearLayout) rootView, peopleCountButton,
          peopleCountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
