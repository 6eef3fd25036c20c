/*
 * Binds the phone_code_view layout, made of four CodeDigitView digit cells, a divider text and a
 * prefix text, into one object with final fields. Unlike bindings with their own root, inflate
 * adds the layout's content directly to a required parent and binds that parent, so getRoot
 * returns the caller's container. bind looks up the six views in order and fails on the first one
 * it cannot find.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CodeDigitView;

public final class PhoneCodeViewBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the parent container, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CodeDigitView codeDigit1;

    @NonNull
    public final CodeDigitView codeDigit2;

    @NonNull
    public final CodeDigitView codeDigit3;

    @NonNull
    public final CodeDigitView codeDigit4;

    @NonNull
    public final TextView codeDivider;

    @NonNull
    public final TextView codePrefix;

    private PhoneCodeViewBinding(@NonNull View rootView, @NonNull CodeDigitView codeDigit1,
            @NonNull CodeDigitView codeDigit2, @NonNull CodeDigitView codeDigit3,
            @NonNull CodeDigitView codeDigit4, @NonNull TextView codeDivider,
            @NonNull TextView codePrefix) {
        this.rootView = rootView;
        this.codeDigit1 = codeDigit1;
        this.codeDigit2 = codeDigit2;
        this.codeDigit3 = codeDigit3;
        this.codeDigit4 = codeDigit4;
        this.codeDivider = codeDivider;
        this.codePrefix = codePrefix;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneCodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is both the inflation target and the bind root, so null is rejected up front with
        // a NullPointerException that names it, despite the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns parent. That return
        // value is dropped and parent itself is bound.
        inflater.inflate(R.layout.phone_code_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PhoneCodeViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the error.
        int id;
        // Lookups run in field order: codeDigit1 through codeDigit4, then codeDivider and
        // codePrefix. A break leaves id at the first view not found under rootView; for example, a
        // missing codeDigit3 stops the lookups with id set to R.id.codeDigit3.
        missingId: {
            id = R.id.codeDigit1;
            CodeDigitView codeDigit1 = ViewBindings.findChildViewById(rootView, id);
            if (codeDigit1 == null) {
                break missingId;
            }

            id = R.id.codeDigit2;
            CodeDigitView codeDigit2 = ViewBindings.findChildViewById(rootView, id);
            if (codeDigit2 == null) {
                break missingId;
            }

            id = R.id.codeDigit3;
            CodeDigitView codeDigit3 = ViewBindings.findChildViewById(rootView, id);
            if (codeDigit3 == null) {
                break missingId;
            }

            id = R.id.codeDigit4;
            CodeDigitView codeDigit4 = ViewBindings.findChildViewById(rootView, id);
            if (codeDigit4 == null) {
                break missingId;
            }

            id = R.id.codeDivider;
            TextView codeDivider = ViewBindings.findChildViewById(rootView, id);
            if (codeDivider == null) {
                break missingId;
            }

            id = R.id.codePrefix;
            TextView codePrefix = ViewBindings.findChildViewById(rootView, id);
            if (codePrefix == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any View holding these six children
            // can be bound.
            return new PhoneCodeViewBinding(rootView, codeDigit1, codeDigit2, codeDigit3, codeDigit4,
                    codeDivider, codePrefix);
        }
        // Reached only through a break. The id is turned into its resource name so the exception
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
