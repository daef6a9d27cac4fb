/*
 * Forwards each animator frame to one of four static ProgressView update handlers, picked by the
 * variant fixed at construction, so one listener class covers all four handlers.
 */
package com.briletec.mememaker.controls;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which animation update of the progress view is forwarded to.
    public final int variant;
    public final ProgressView mProgressView;

    public ProgressUpdateListener(ProgressView progressView, int variant) {
        this.variant = variant;
        this.mProgressView = progressView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                ProgressView.dismissScaleUpdate(this.mProgressView, valueAnimator);
                return;
            case 1:
                ProgressView.dismissAlphaUpdate(this.mProgressView, valueAnimator);
                return;
            case 2:
                ProgressView.showScaleUpdate(this.mProgressView, valueAnimator);
                return;
            // Any variant outside 0 to 2, such as 3 or -1, ends up as the show alpha update.
            default:
                ProgressView.showAlphaUpdate(this.mProgressView, valueAnimator);
                return;
        }
    }
}
