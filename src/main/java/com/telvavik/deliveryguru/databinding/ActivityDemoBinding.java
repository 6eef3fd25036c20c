/*
 * Binds the activity_demo layout to an object that exposes its CartButton, AppCompatButton and
 * PhoneInputView children under a LinearLayoutCompat top view. inflate builds the view tree and
 * passes it to bind. bind finds the three views in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CartButton;
import com.telvavik.deliveryguru.ui.widget.PhoneInputView;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final AppCompatButton getCodeButton;

  @NonNull
  public final PhoneInputView phoneView;

  /**
   * Reached only from bind, after all three views passed their null checks.
   */
  private ActivityDemoBinding(@NonNull LinearLayoutCompat rootView, @NonNull CartButton cartButton,
      @NonNull AppCompatButton getCodeButton, @NonNull PhoneInputView phoneView) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.getCodeButton = getCodeButton;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind gets the layout's own top view, and attachToParent is then
    // applied by hand. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cartButton;
      // The generic lookup result is cast to CartButton on assignment. A view of another class
      // under this id fails with a ClassCastException rather than the missing-view message.
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.getCodeButton;
      AppCompatButton getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      // Last lookup. With cartButton and getCodeButton present but phoneView absent, the break
      // leaves id at R.id.phoneView and the message ends in id/phoneView.
      id = R.id.phoneView;
      PhoneInputView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after all three lookups succeed.
      return new ActivityDemoBinding((LinearLayoutCompat) rootView, cartButton, getCodeButton,
          phoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
