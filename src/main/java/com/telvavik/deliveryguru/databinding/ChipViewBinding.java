/*
 * Binds the chip_view layout, a FrameLayout root with one TextView, exposing the text view as
 * chipTextView. Both inflate overloads end in bind, which finds the TextView by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ChipViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chipTextView;

  private ChipViewBinding(@NonNull FrameLayout rootView, @NonNull TextView chipTextView) {
    this.rootView = rootView;
    this.chipTextView = chipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root is attached, if at all, only by the explicit addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chipTextView;
      TextView chipTextView = ViewBindings.findChildViewById(rootView, id);
      if (chipTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout, even when
      // chipTextView was found.
      return new ChipViewBinding((FrameLayout) rootView, chipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
