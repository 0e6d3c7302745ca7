/*
 * Holds the FullscreenPictureActivity whose exit animation it watches.
 */
package com.jaltanex.qd.ui;

/**
 * Closes the picture screen when the animation ends. Start and cancel do nothing.
 */
class FullscreenTransitionListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final FullscreenPictureActivity activity;

    FullscreenTransitionListener(FullscreenPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator transition) {
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator transition) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator transition) {
        // Finishing only at the end lets the whole exit animation play before the screen closes.
        this.activity.finishNoOverridingTransition();
    }
}
