/*
 * Turns ValueAnimator frames into color updates on a TextView. It passes the stored evaluator,
 * colors and animator to a helper picked by type: type 0 calls
 * DrawableTintAnimator.updateDrawableTint, and any other type calls
 * TextColorAnimator.Companion.updateTextColor.
 */
package com.briletec.databinding;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // 0: drawable tint, otherwise text color.
    public final int type;
    public final int endColor;
    public final ArgbEvaluator evaluator;
    /**
     * A boxed Integer, unlike endColor, so it can hold null. It is passed on as is, and how a null
     * start is handled rests with the helpers.
     */
    public final Integer startColor;
    public final TextView textView;

    public TextColorAnimationListener(ArgbEvaluator argbEvaluator, Integer startColor, int endColor, TextView textView, int type) {
        this.type = type;
        this.evaluator = argbEvaluator;
        this.startColor = startColor;
        this.endColor = endColor;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        Integer startColor = this.startColor;
        ArgbEvaluator argbEvaluator = this.evaluator;
        TextView textView = this.textView;
        int endColor = this.endColor;
        // Both branches return right after their helper, so each frame triggers exactly one
        // update.
        switch (type) {
            case 0:
                DrawableTintAnimator.updateDrawableTint(argbEvaluator, startColor, endColor, textView, valueAnimator);
                return;
            default:
                TextColorAnimator.Companion.updateTextColor(argbEvaluator, startColor, endColor, textView, valueAnimator);
                return;
        }
    }
}
