/*
 * Binds masked_edit_input_layout: a LinearLayout root with a hint TextView and an
 * AppCompatEditText. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * the hint first and then the text field. The first one not found aborts with an exception naming
 * that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class MaskedEditInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.masked_edit_hint; the field name and the id are spelled differently.
   */
  @NonNull
  public final TextView maskedEditHint;

  @NonNull
  public final AppCompatEditText maskedEditText;

  private MaskedEditInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maskedEditHint, @NonNull AppCompatEditText maskedEditText) {
    this.rootView = rootView;
    this.maskedEditHint = maskedEditHint;
    this.maskedEditText = maskedEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskedEditInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskedEditInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params only. The optional attach goes through addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.masked_edit_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskedEditInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The hint is checked first, so when both views are missing the message names
      // masked_edit_hint.
      id = R.id.masked_edit_hint;
      TextView maskedEditHint = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditHint == null) {
        break missingId;
      }

      id = R.id.masked_edit_text;
      AppCompatEditText maskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new MaskedEditInputLayoutBinding((LinearLayout) rootView, maskedEditHint,
          maskedEditText);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
