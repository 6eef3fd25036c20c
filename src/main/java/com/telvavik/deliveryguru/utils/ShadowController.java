/*
 * Keeps an inflated shadow view lined up with an anchor view by resetting the shadow's top margin
 * inside its container each time the anchor's layout changes. Positions come from screen
 * coordinates. The margin is reapplied only when it differs from the last value, which starts at
 * 0. The shadow's layout params must be MarginLayoutParams.
 */
package com.telvavik.deliveryguru.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import timber.log.Timber;

public class ShadowController {
  private Context context;
  private View anchor;
  private ViewGroup shadowContainer;
  private int shadowLayout;
  private int gravity;
  private View shadow;

  private int shadowTopMargin = 0;

  /**
   * This buffer is reused by getLocationOnScreen on every layout pass.
   */
  private int[] location = new int[2];

  public ShadowController(Context context, View anchor, ViewGroup shadowContainer, int shadowLayout, int gravity) {
    this.context = context;
    this.anchor = anchor;
    this.shadowContainer = shadowContainer;
    this.shadowLayout = shadowLayout;
    this.gravity = gravity;

    initBehaviour();
  }

  private void initBehaviour() {
    // With attachToRoot false, the shadow still gets layout params generated by the container, and
    // positionShadow casts and edits them.
    shadow = LayoutInflater.from(context).inflate(shadowLayout, shadowContainer, false);
    shadowContainer.addView(shadow);

    anchor.addOnLayoutChangeListener(
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> positionShadow());
  }

  public void setVisible(boolean visible) {
    shadow.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void positionShadow() {
    int ownerTop;
    int shadowHeight;

    // For BOTTOM, the margin is the anchor's bottom minus the container's top on screen: an anchor
    // top of 300, height 100 and container top 250 give 150. Otherwise it is the anchor's top
    // relative to the container minus the shadow's height, e.g. 50 - 10 = 40, which puts the
    // shadow just above the anchor.
    if (gravity == Gravity.BOTTOM) {
      ownerTop = getViewTop(anchor) + anchor.getHeight();

      View shadowOwner = shadowContainer;
      shadowHeight = getViewTop(shadowOwner);
    } else {
      ownerTop = getViewTop(anchor) - getViewTop(shadowContainer);
      shadowHeight = shadow.getHeight();
    }

    int newTopMargin = ownerTop - shadowHeight;

    Timber.i("shadow anchor changed position %b, %d, %d", newTopMargin != shadowTopMargin,
        shadowTopMargin, newTopMargin);

    // Skipping unchanged values avoids a requestLayout on every anchor layout pass.
    if (newTopMargin != shadowTopMargin) {
      shadowTopMargin = newTopMargin;

      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) shadow.getLayoutParams();
      layoutParams.topMargin = shadowTopMargin;

      shadow.requestLayout();
    }
  }

  private int getViewTop(View view) {
    view.getLocationOnScreen(location);
    return location[1];
  }
}
