/*
 * Turns each ValueAnimator frame into a color change on a card. Each frame passes the stored
 * ArgbEvaluator, start and end colors, and the animator to a helper. Type 0 goes to
 * CardBackgroundColorAnimation for an AsymmetricCardView, and every other type goes to
 * CardBackgroundAnimator for a CardView. The stored view must be of the class its type expects, or
 * the cast throws ClassCastException on the first frame.
 */
package com.briletec.databinding;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.briletec.ui.controls.AsymmetricCardView;

public final class ArgbAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which card kind this listener animates.
    public final int type;
    /**
     * Start and end are color ints handed unchanged to the helper on every frame. The
     * interpolation between them is left to the evaluator.
     */
    public final int end;
    public final ArgbEvaluator evaluator;
    public final ViewGroup view;
    public final int start;

    public ArgbAnimationListener(ArgbEvaluator argbEvaluator, int start, int end, ViewGroup viewGroup, int type) {
        this.type = type;
        this.evaluator = argbEvaluator;
        this.start = start;
        this.end = end;
        this.view = viewGroup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        int end = this.end;
        int start = this.start;
        ArgbEvaluator argbEvaluator = this.evaluator;
        ViewGroup viewGroup = this.view;
        switch (type) {
            case 0:
                CardBackgroundColorAnimation.updateCardBackgroundColor(start, end, valueAnimator, argbEvaluator, (AsymmetricCardView) viewGroup);
                return;
            default:
                CardBackgroundAnimator.Companion.updateCardColor(argbEvaluator, start, end, (CardView) viewGroup, valueAnimator);
                return;
        }
    }
}
