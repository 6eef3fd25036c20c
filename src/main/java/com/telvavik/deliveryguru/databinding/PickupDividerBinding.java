/*
 * Wraps the pickup_divider layout, which has no named child views, so the binding holds only the
 * inflated root as a plain View. Both inflate overloads end in bind, which accepts any non-null
 * view.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class PickupDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PickupDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PickupDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickupDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root is returned. Attaching to the parent
        // happens only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.pickup_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickupDividerBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only input bind can reject.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PickupDividerBinding(rootView);
    }
}
