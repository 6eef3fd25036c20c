/*
 * Binds the R.layout.checkout_bonus tree: a FrameLayout root holding a single CheckBox. inflate
 * creates the tree, and bind returns a binding once the check box is found or throws naming its
 * ID.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class CheckoutBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bonusBoxContainer;

  @NonNull
  public final CheckBox checkBonus;

  private CheckoutBonusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bonusBoxContainer, @NonNull CheckBox checkBonus) {
    this.rootView = rootView;
    this.bonusBoxContainer = bonusBoxContainer;
    this.checkBonus = checkBonus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params here; attaching happens below through
    // addView.
    View root = inflater.inflate(R.layout.checkout_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bonusBoxContainer is the root cast to FrameLayout, so it and getRoot return the same
      // object. The cast runs before the lookup and fails first if the root has another type.
      FrameLayout bonusBoxContainer = (FrameLayout) rootView;
      id = R.id.checkBonus;
      // Only one lookup can fail, so a missing-ID exception from this method always names
      // checkBonus.
      CheckBox checkBonus = ViewBindings.findChildViewById(rootView, id);
      if (checkBonus == null) {
        break missingId;
      }

      return new CheckoutBonusBinding((FrameLayout) rootView, bonusBoxContainer, checkBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
