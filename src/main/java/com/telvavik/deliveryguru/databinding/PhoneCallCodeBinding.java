/*
 * Holds typed references to the views of the phone_call_code layout: a LinearLayoutCompat root
 * plus seven children for the code entry, its error display, the sent-number text, the resend
 * button and the countdown timer. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both inflate overloads end in bind. Once
 * built, every field is final and non-null, so the views are looked up once rather than on each
 * access.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.PhoneCodeView;

public final class PhoneCallCodeBinding implements ViewBinding {
    /**
     * Root of the layout, private and reached only through getRoot. It is typed LinearLayoutCompat
     * because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View codeErrorBackground;

    @NonNull
    public final TextView codeErrorsView;

    @NonNull
    public final PhoneCodeView codeView;

    @NonNull
    public final AppCompatButton resendButton;

    @NonNull
    public final TextView resendCodeTimerView;

    @NonNull
    public final TextView sentNumberView;

    @NonNull
    public final LinearLayout timerView;

    /**
     * Private, so instances come only from bind, after bind has found every argument under the
     * root.
     */
    private PhoneCallCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull View codeErrorBackground,
            @NonNull TextView codeErrorsView, @NonNull PhoneCodeView codeView,
            @NonNull AppCompatButton resendButton, @NonNull TextView resendCodeTimerView,
            @NonNull TextView sentNumberView, @NonNull LinearLayout timerView) {
        this.rootView = rootView;
        this.codeErrorBackground = codeErrorBackground;
        this.codeErrorsView = codeErrorsView;
        this.codeView = codeView;
        this.resendButton = resendButton;
        this.resendCodeTimerView = resendCodeTimerView;
        this.sentNumberView = sentNumberView;
        this.timerView = timerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneCallCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneCallCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when a parent is given. The parent
        // then only supplies layout params, and the value returned is the layout's own root rather
        // than the parent. Attaching is done separately below, so when attachToParent is true the
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.phone_call_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneCallCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the error.
        int id;
        // Any failed lookup breaks out of the labeled block to the error path. Reaching the return
        // means all seven views were found in field order, so after a break, id holds the first
        // one missing. For example, if codeView is absent, codeErrorBackground and codeErrorsView
        // have already passed and the break fires with id set to R.id.codeView.
        missingId: {
            id = R.id.codeErrorBackground;
            View codeErrorBackground = ViewBindings.findChildViewById(rootView, id);
            if (codeErrorBackground == null) {
                break missingId;
            }

            id = R.id.codeErrorsView;
            TextView codeErrorsView = ViewBindings.findChildViewById(rootView, id);
            if (codeErrorsView == null) {
                break missingId;
            }

            id = R.id.codeView;
            PhoneCodeView codeView = ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.resendButton;
            AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.resendCodeTimerView;
            TextView resendCodeTimerView = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeTimerView == null) {
                break missingId;
            }

            id = R.id.sentNumberView;
            TextView sentNumberView = ViewBindings.findChildViewById(rootView, id);
            if (sentNumberView == null) {
                break missingId;
            }

            id = R.id.timerView;
            LinearLayout timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A root that is not a
            // LinearLayoutCompat therefore throws ClassCastException instead of the missing-view
            // error.
            return new PhoneCallCodeBinding((LinearLayoutCompat) rootView, codeErrorBackground,
                    codeErrorsView, codeView, resendButton, resendCodeTimerView, sentNumberView,
                    timerView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
