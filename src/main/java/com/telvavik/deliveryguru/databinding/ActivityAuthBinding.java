/*
 * Holds typed references to the views of the activity_auth layout. Its FrameLayout root contains
 * an edit text, a PhoneInputView, a privacy checkbox with its text and link, a get-code button,
 * and two nested bindings for the keyboard helper and the toolbar. inflate() builds the tree and
 * delegates to bind(), which looks up all twelve child views by id in a fixed order. bind() throws
 * NullPointerException naming the first one that is absent. The public root field and getRoot()
 * return the same FrameLayout.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.PhoneInputView;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextView deliveryRulesButton;

  @NonNull
  public final AppCompatButton getCodeButton;

  /**
   * Nested binding over the view with id keyboardLayout, created by KeyboardHelperBinding.bind.
   */
  @NonNull
  public final KeyboardHelperBinding keyboardLayout;

  @NonNull
  public final TextView maskedEditHint;

  @NonNull
  public final AppCompatEditText nameView;

  /**
   * Nested binding over the view with id navBar. Its type is ToolbarBinding, not the NavbarBinding
   * that the other screens here use.
   */
  @NonNull
  public final ToolbarBinding navBar;

  @NonNull
  public final LinearLayout phoneContainer;

  /**
   * The generic lookup result is cast to PhoneInputView, so a view of another class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final PhoneInputView phoneView;

  @NonNull
  public final AppCompatCheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyCheckboxText;

  @NonNull
  public final TextView privacyLinkButton;

  @NonNull
  public final FrameLayout root;

  private ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout codeContainer,
      @NonNull TextView deliveryRulesButton, @NonNull AppCompatButton getCodeButton,
      @NonNull KeyboardHelperBinding keyboardLayout, @NonNull TextView maskedEditHint,
      @NonNull AppCompatEditText nameView, @NonNull ToolbarBinding navBar,
      @NonNull LinearLayout phoneContainer, @NonNull PhoneInputView phoneView,
      @NonNull AppCompatCheckBox privacyCheckbox, @NonNull TextView privacyCheckboxText,
      @NonNull TextView privacyLinkButton, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.codeContainer = codeContainer;
    this.deliveryRulesButton = deliveryRulesButton;
    this.getCodeButton = getCodeButton;
    this.keyboardLayout = keyboardLayout;
    this.maskedEditHint = maskedEditHint;
    this.nameView = nameView;
    this.navBar = navBar;
    this.phoneContainer = phoneContainer;
    this.phoneView = phoneView;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyCheckboxText = privacyCheckboxText;
    this.privacyLinkButton = privacyLinkButton;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and no attaching, so no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a break leaves id naming the first missing view,
    // and later views are never searched.
    missingId: {
      id = R.id.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.deliveryRulesButton;
      TextView deliveryRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRulesButton == null) {
        break missingId;
      }

      id = R.id.getCodeButton;
      AppCompatButton getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      View keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }
      // This runs KeyboardHelperBinding's own checks right away, so a problem inside the keyboard
      // layout throws before nameView and the later ids are examined.
      KeyboardHelperBinding binding_keyboardLayout = KeyboardHelperBinding.bind(keyboardLayout);

      // The resource id uses underscores while the field uses camelCase; both refer to the same
      // view.
      id = R.id.masked_edit_hint;
      TextView maskedEditHint = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditHint == null) {
        break missingId;
      }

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
      // This call can throw naming an id inside the toolbar layout, not one of this screen's ids.
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneView;
      PhoneInputView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.privacyCheckbox;
      AppCompatCheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacyCheckboxText;
      TextView privacyCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckboxText == null) {
        break missingId;
      }

      id = R.id.privacyLinkButton;
      TextView privacyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyLinkButton == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a FrameLayout is reported only
      // when every child is present.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityAuthBinding((FrameLayout) rootView, codeContainer, deliveryRulesButton,
          getCodeButton, binding_keyboardLayout, maskedEditHint, nameView, binding_navBar,
          phoneContainer, phoneView, privacyCheckbox, privacyCheckboxText, privacyLinkButton, root);
    }
    // Converts the failing numeric id to its full resource name, so the message shows a name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
