/*
 * Wraps the region_picker_item layout, whose root is a single TextView exposed both as the root
 * and as the title field. There are no child lookups, so both inflate overloads end in a bind that
 * only checks for null and casts.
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

public final class RegionPickerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private RegionPickerItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegionPickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own TextView is returned. It is added to the
        // parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.region_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegionPickerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // title is the root itself rather than a child, so both fields point at one view, and a
        // root of another type fails this cast.
        TextView title = (TextView) rootView;

        return new RegionPickerItemBinding((TextView) rootView, title);
    }
}
