/*
 * Routes ValueAnimator frames to one of four static ProgressView handlers, chosen by the mode
 * fixed at construction. Modes 0 and 1 drive the dismiss scale and alpha steps, and mode 2 drives
 * the show scale step. Any other value drives show alpha.
 */
package com.briletec.ui.controls;

import android.animation.ValueAnimator;

public final class ProgressViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ProgressView progressView;

    public ProgressViewAnimationListener(ProgressView progressView, int mode) {
        this.mode = mode;
        this.progressView = progressView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        switch (this.mode) {
            case 0:
                ProgressView.dismissScale(this.progressView, it);
                return;
            case 1:
                ProgressView.dismissAlpha(this.progressView, it);
                return;
            case 2:
                ProgressView.showScale(this.progressView, it);
                return;
            // Covers 3 and every other int, negatives included, so an out-of-range mode still
            // animates alpha on show instead of failing.
            default:
                ProgressView.showAlpha(this.progressView, it);
                return;
        }
    }
}
