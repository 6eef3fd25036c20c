/*
 * Single callback run when an animation finishes, as relayed by AnimListenerAdapter.
 */
package com.telvavik.deliveryguru.ui.widget.anim;

public interface SimpleAnimListener {
    void onAnimationEnd();
}
