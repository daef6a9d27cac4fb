/*
 * Routes each ValueAnimator frame to a card helper. Type 0 updates the CardView's corner radius
 * through CardRadiusAnimation, and any other type updates its elevation through
 * CardElevationAnimation.
 */
package com.briletec.databinding;

import android.animation.ValueAnimator;

import androidx.cardview.widget.CardView;

public final class CardViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which card property this listener animates.
    public final int type;
    public final CardView cardView;

    public CardViewAnimationListener(CardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        CardView cardView = this.cardView;
        // The type is fixed at construction, so one listener drives the same property for its
        // whole animation.
        switch (type) {
            case 0:
                CardRadiusAnimation.updateCardRadius(cardView, valueAnimator);
                return;
            default:
                CardElevationAnimation.updateCardElevation(cardView, valueAnimator);
                return;
        }
    }
}
