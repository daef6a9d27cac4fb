/*
 * Forwards each ValueAnimator frame and the stored view to one helper chosen by type. Type 0 goes
 * to ElevationAnimator, type 1 to the fade-visibility update, and anything else to the
 * scale-visibility update.
 */
package com.briletec.databinding;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // 0: elevation, 1: fade visibility, otherwise scale visibility.
    public final int type;
    public final View view;

    public ViewAnimationListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        View view = this.view;
        switch (type) {
            case 0:
                ElevationAnimator.updateElevation(valueAnimator, view);
                return;
            case 1:
                ViewAnimBindingAdaptersKt$setFadeVisibility$1.onAnimationUpdate(valueAnimator, view);
                return;
            // Any type other than 0 or 1, including negative values, lands here.
            default:
                ViewAnimBindingAdaptersKt$setScaleVisibility$1.onAnimationUpdate(valueAnimator, view);
                return;
        }
    }
}
