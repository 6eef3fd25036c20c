/*
 * Wraps the region_picker_dialog layout, whose root is a RecyclerView with no named children, so
 * getRoot is the binding's only access to a view. Both inflate overloads end in bind, which checks
 * for null and casts.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class RegionPickerDialogBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private RegionPickerDialogBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegionPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the RecyclerView root is returned. It is added to the parent only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.region_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegionPickerDialogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are needed; a root of another type fails this cast with
        // ClassCastException.
        return new RegionPickerDialogBinding((RecyclerView) rootView);
    }
}
