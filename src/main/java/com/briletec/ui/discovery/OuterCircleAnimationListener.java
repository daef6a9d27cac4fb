/*
 * Forwards each animation frame's value to OuterCircle.tuning. The same call runs whatever mode
 * the listener was built with.
 */
package com.briletec.ui.discovery;

import android.animation.ValueAnimator;

public final class OuterCircleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final OuterCircle outerCircle;

    public OuterCircleAnimationListener(OuterCircle outerCircle, int mode) {
        this.mode = mode;
        this.outerCircle = outerCircle;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        switch (this.mode) {
            case 0:
                // getAnimatedValue returns Object. The cast requires an animator that yields Float
                // values, such as one from ValueAnimator.ofFloat; otherwise a ClassCastException
                // is thrown.
                this.outerCircle.tuning((Float) it.getAnimatedValue());
                return;
            default:
                this.outerCircle.tuning((Float) it.getAnimatedValue());
                return;
        }
    }
}
