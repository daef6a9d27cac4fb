/*
 * Routes ValueAnimator frames to a static PulseCircle handler. Mode 0 drives the wave animation,
 * and any other mode drives the radius animation.
 */
package com.briletec.ui.discovery;

import android.animation.ValueAnimator;

public final class PulseCircleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final PulseCircle pulseCircle;

    public PulseCircleAnimationListener(PulseCircle pulseCircle, int mode) {
        this.mode = mode;
        this.pulseCircle = pulseCircle;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        switch (this.mode) {
            case 0:
                // The listener passes the animator itself rather than its value, so the handler
                // reads the current value and fraction on its own.
                PulseCircle.onWaveAnimationUpdate(this.pulseCircle, it);
                return;
            case 1:
                PulseCircle.onRadiusAnimationUpdate(this.pulseCircle, it);
                return;
            default:
                // Modes other than 0 and 1, negatives included, fall back to the radius update.
                PulseCircle.onRadiusAnimationUpdate(this.pulseCircle, it);
                return;
        }
    }
}
