package com.jaltanex.qd.ui;

/**
 * Closes the picture screen when the transition reaches c(). a() and b() do nothing.
 */
class FullscreenTransitionListener implements com.a.a.b {
    final FullscreenPictureActivity activity;

    FullscreenTransitionListener(FullscreenPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.a_2 transition) {
    }

    @Override
    public void b(com.a.a.a_2 transition) {
    }

    @Override
    public void c(com.a.a.a_2 transition) {
        this.activity.finishNoOverridingTransition();
    }
}
