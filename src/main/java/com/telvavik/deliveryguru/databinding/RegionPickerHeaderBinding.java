/*
 * Wraps the region_picker_header layout: a single TextView root with no named children, returned
 * as a TextView from getRoot. Both inflate paths go through bind, which rejects null and casts the
 * root.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class RegionPickerHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private RegionPickerHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegionPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params. Attaching is done afterwards on request
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.region_picker_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegionPickerHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only typed access is through getRoot; a root that is not a TextView throws
        // ClassCastException here.
        return new RegionPickerHeaderBinding((TextView) rootView);
    }
}
