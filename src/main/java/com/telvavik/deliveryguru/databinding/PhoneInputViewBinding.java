/*
 * Wraps the phone_input_view layout, whose root is itself an AppCompatEditText, so the binding has
 * no child lookups. rootView and editText are the same object, reachable through either getRoot or
 * the named field.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

public final class PhoneInputViewBinding implements ViewBinding {
    @NonNull
    private final AppCompatEditText rootView;

    @NonNull
    public final AppCompatEditText editText;

    private PhoneInputViewBinding(@NonNull AppCompatEditText rootView,
            @NonNull AppCompatEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public AppCompatEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent only supplies layout params. The root is added afterwards, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.phone_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputViewBinding bind(@NonNull View rootView) {
        // Null is rejected here with the parameter name, since the @NonNull annotation is not
        // enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the edit text itself, so a root of any other type fails here with
        // ClassCastException.
        AppCompatEditText editText = (AppCompatEditText) rootView;

        return new PhoneInputViewBinding((AppCompatEditText) rootView, editText);
    }
}
