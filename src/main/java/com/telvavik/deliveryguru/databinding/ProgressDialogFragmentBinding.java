/*
 * Wraps the progress_dialog_fragment layout, whose whole content is one TextView; the message
 * field and getRoot return that same view. Both inflate overloads inflate the layout and pass its
 * root to bind, which checks for null and casts.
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

public final class ProgressDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView message;

    private ProgressDialogFragmentBinding(@NonNull TextView rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the TextView gets no container layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back. It is added to the parent only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.progress_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // message is the root itself, not a child lookup, so a root of another type fails this
        // cast.
        TextView message = (TextView) rootView;

        return new ProgressDialogFragmentBinding((TextView) rootView, message);
    }
}
