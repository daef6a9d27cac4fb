/*
 * Routes a Lottie load result into a LottieAnimationView. With kind 0 the result is applied as the
 * view's composition. With any other kind it is handled as a load failure and forwarded to a
 * listener taken from the view.
 */
package app.tasks;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class AnimationViewListener implements LottieListener {

    // 0 sets the loaded composition, anything else handles a load failure
    public final int kind;
    public final LottieAnimationView view;

    public AnimationViewListener(LottieAnimationView lottieAnimationView, int i) {
        this.kind = i;
        this.view = lottieAnimationView;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        LottieAnimationView lottieAnimationView = this.view;
        switch (i) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                lottieAnimationView.setComposition(lottieComposition);
                return;
            default:
                // On this branch obj must be a Throwable, or the cast throws ClassCastException.
                Throwable th = (Throwable) obj;
                int i2 = lottieAnimationView.d_2;
                // A nonzero d_2 is passed to setImageResource before the error is forwarded, while
                // 0 leaves the current image in place.
                if (i2 != 0) {
                    lottieAnimationView.setImageResource(i2);
                }
                LottieListener lottieListener = lottieAnimationView.c;
                // When c is null the failure goes to the static listener s instead, so it is
                // forwarded in both cases.
                if (lottieListener == null) {
                    lottieListener = LottieAnimationView.s;
                }
                lottieListener.onResult(th);
                return;
        }
    }
}
