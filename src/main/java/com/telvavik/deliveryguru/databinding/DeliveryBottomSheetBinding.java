/*
 * Binds the delivery_bottom_sheet layout, whose LinearLayout root holds a done button and a
 * TimePickerView. The root is exposed twice, as rootView through getRoot and as bottomSheet. bind
 * finds time_done and then timepicker by id and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

import ru.deliveryguru.timepicker.TimePickerView;

public final class DeliveryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatButton timeDone;

  @NonNull
  public final TimePickerView timepicker;

  private DeliveryBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatButton timeDone,
      @NonNull TimePickerView timepicker) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.timeDone = timeDone;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bottomSheet is the root itself rather than a child lookup, so this cast runs before any id
      // is set; a root that is not a LinearLayout throws ClassCastException, not the missing-view
      // error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // The field is timeDone but the layout id is time_done; renaming the id in the layout
      // requires the same change here.
      id = R.id.time_done;
      AppCompatButton timeDone = ViewBindings.findChildViewById(rootView, id);
      if (timeDone == null) {
        break missingId;
      }

      id = R.id.timepicker;
      TimePickerView timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      // bottomSheet and the first argument are the same LinearLayout object.
      return new DeliveryBottomSheetBinding((LinearLayout) rootView, bottomSheet, timeDone,
          timepicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
