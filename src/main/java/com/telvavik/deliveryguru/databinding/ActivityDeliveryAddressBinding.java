/*
 * Binds the activity_delivery_address layout to one object with a public field per view. The
 * layout is a FrameLayout tree holding an app bar with toolbar and title, several
 * TextInputEditText fields, a done button and an included keyboard helper layout. inflate builds
 * the tree and hands it to bind. bind looks up each child in a fixed order, wraps the include in
 * KeyboardHelperBinding and calls the private constructor only if every lookup succeeded. The top
 * view appears twice: privately as rootView for getRoot, and publicly as root.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavik.deliveryguru.R;

public final class ActivityDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton addressDoneButton;

  @NonNull
  public final TextInputEditText addressEdit;

  @NonNull
  public final TextInputLayout addressInput;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText commentEdit;

  @NonNull
  public final TextInputEditText entranceEdit;

  @NonNull
  public final LinearLayout entranceIntercomContainer;

  @NonNull
  public final TextInputEditText flatEdit;

  @NonNull
  public final TextInputEditText floorEdit;

  @NonNull
  public final TextInputEditText intercomEdit;

  /**
   * Typed as the included layout's binding class rather than as a View.
   */
  @NonNull
  public final KeyboardHelperBinding keyboardLayout;

  @NonNull
  public final RelativeLayout newAddressContainer;

  /**
   * The same object as rootView, cast in bind without a lookup, so getRoot() and this field always
   * refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes sixteen arguments in field order. bind passes each view only after its null check, so
   * every public field is non-null for the life of the binding.
   */
  private ActivityDeliveryAddressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton addressDoneButton, @NonNull TextInputEditText addressEdit,
      @NonNull TextInputLayout addressInput, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputEditText commentEdit, @NonNull TextInputEditText entranceEdit,
      @NonNull LinearLayout entranceIntercomContainer, @NonNull TextInputEditText flatEdit,
      @NonNull TextInputEditText floorEdit, @NonNull TextInputEditText intercomEdit,
      @NonNull KeyboardHelperBinding keyboardLayout, @NonNull RelativeLayout newAddressContainer,
      @NonNull FrameLayout root, @NonNull TextView screenTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressDoneButton = addressDoneButton;
    this.addressEdit = addressEdit;
    this.addressInput = addressInput;
    this.appBarLayout = appBarLayout;
    this.commentEdit = commentEdit;
    this.entranceEdit = entranceEdit;
    this.entranceIntercomContainer = entranceIntercomContainer;
    this.flatEdit = flatEdit;
    this.floorEdit = floorEdit;
    this.intercomEdit = intercomEdit;
    this.keyboardLayout = keyboardLayout;
    this.newAddressContainer = newAddressContainer;
    this.root = root;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the binding was built from, the same object as the public root
    // field.
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind receives the layout's own top view and not the parent. The
    // optional attach happens by hand after that. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed check below breaks here with id still naming that view, which skips the
    // constructor and lands on the throw after the block.
    missingId: {
      id = R.id.addressDoneButton;
      AppCompatButton addressDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addressDoneButton == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      TextInputEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      // Layout ids here and below mix snake_case (address_input, app_bar_layout,
      // new_address_container) with camelCase, while the field names are all camelCase. Search the
      // layout by the id, not by the field name.
      id = R.id.address_input;
      TextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      TextInputEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.entranceEdit;
      TextInputEditText entranceEdit = ViewBindings.findChildViewById(rootView, id);
      if (entranceEdit == null) {
        break missingId;
      }

      id = R.id.entranceIntercomContainer;
      LinearLayout entranceIntercomContainer = ViewBindings.findChildViewById(rootView, id);
      if (entranceIntercomContainer == null) {
        break missingId;
      }

      id = R.id.flatEdit;
      TextInputEditText flatEdit = ViewBindings.findChildViewById(rootView, id);
      if (flatEdit == null) {
        break missingId;
      }

      id = R.id.floorEdit;
      TextInputEditText floorEdit = ViewBindings.findChildViewById(rootView, id);
      if (floorEdit == null) {
        break missingId;
      }

      id = R.id.intercomEdit;
      TextInputEditText intercomEdit = ViewBindings.findChildViewById(rootView, id);
      if (intercomEdit == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      // The include is fetched as a plain View, so this method itself checks only that the
      // include's top view exists before handing it to KeyboardHelperBinding.bind.
      View keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If it throws, that exception reaches the caller
      // even when screenTitle or toolbar are also missing.
      KeyboardHelperBinding binding_keyboardLayout = KeyboardHelperBinding.bind(keyboardLayout);

      id = R.id.new_address_container;
      RelativeLayout newAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (newAddressContainer == null) {
        break missingId;
      }

      // No lookup or id update is needed for root because it is the top view itself. id still
      // names new_address_container here, which does no harm because the next assignment
      // overwrites it before any further break.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and root are the same FrameLayout, passed into two constructor slots.
      return new ActivityDeliveryAddressBinding((FrameLayout) rootView, addressDoneButton,
          addressEdit, addressInput, appBarLayout, commentEdit, entranceEdit,
          entranceIntercomContainer, flatEdit, floorEdit, intercomEdit, binding_keyboardLayout,
          newAddressContainer, root, screenTitle, toolbar);
    }
    // If only toolbar is missing, every earlier check passes, id holds R.id.toolbar, and the
    // message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
