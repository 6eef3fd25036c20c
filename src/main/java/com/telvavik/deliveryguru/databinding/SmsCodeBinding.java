/*
 * Binds the sms_code layout: a LinearLayoutCompat root and eight children looked up by ID,
 * including a CodeEditText, error views, a resend button, timer views and a sent-number label.
 * inflate produces the tree and optionally attaches it to a parent. bind then resolves all eight
 * IDs in a fixed order and builds the holder only if every one is found. A single shared error
 * path reports the first missing ID by its resource name.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CodeEditText;

public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View codeErrorBackground;

  @NonNull
  public final TextView codeErrorsView;

  @NonNull
  public final FrameLayout codeLayout;

  @NonNull
  public final CodeEditText codeView;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final TextView resendCodeTimerView;

  @NonNull
  public final TextView sentNumberView;

  @NonNull
  public final LinearLayout timerView;

  /**
   * Nothing here checks for null; the private constructor plus bind's lookups are what keep every
   * field non-null.
   */
  private SmsCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View codeErrorBackground, @NonNull TextView codeErrorsView,
      @NonNull FrameLayout codeLayout, @NonNull CodeEditText codeView,
      @NonNull AppCompatButton resendButton, @NonNull TextView resendCodeTimerView,
      @NonNull TextView sentNumberView, @NonNull LinearLayout timerView) {
    this.rootView = rootView;
    this.codeErrorBackground = codeErrorBackground;
    this.codeErrorsView = codeErrorsView;
    this.codeLayout = codeLayout;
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
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is always the LinearLayoutCompat root
    // that bind casts.
    View root = inflater.inflate(R.layout.sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so on a break id still names the view not found; a
    // layout lacking only resendButton fails with R.id.resendButton, and the three later IDs are
    // never checked.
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

      id = R.id.codeLayout;
      FrameLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeView;
      // findChildViewById returns a type inferred from the assignment, so a view with this ID that
      // is not a CodeEditText throws ClassCastException here rather than reaching the missing-ID
      // path.
      CodeEditText codeView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new SmsCodeBinding((LinearLayoutCompat) rootView, codeErrorBackground,
          codeErrorsView, codeLayout, codeView, resendButton, resendCodeTimerView,
          sentNumberView, timerView);
    }
    // If the ID has no resource name, getResourceName itself throws Resources.NotFoundException
    // instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
