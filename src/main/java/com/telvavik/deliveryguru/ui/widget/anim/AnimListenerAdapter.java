/*
 * Adapts Animation.AnimationListener to the single-method SimpleAnimListener by forwarding only
 * the end event and ignoring start and repeat.
 */
package com.telvavik.deliveryguru.ui.widget.anim;

import android.view.animation.Animation;

public class AnimListenerAdapter implements Animation.AnimationListener {

    private SimpleAnimListener simpleAnimListener;

    public AnimListenerAdapter(SimpleAnimListener simpleAnimListener) {
        this.simpleAnimListener = simpleAnimListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The listener is called without a null check, so it must be non-null by the time an
        // animation ends.
        simpleAnimListener.onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
