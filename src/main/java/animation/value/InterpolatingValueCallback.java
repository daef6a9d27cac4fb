/*
 * Supplies Lottie with a value for each frame by passing the frame's overall progress through an
 * Interpolator, then handing the start value, end value and that eased fraction to the subclass's
 * interpolate. The two-argument constructor uses a LinearInterpolator.
 */
package animation.value;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class InterpolatingValueCallback extends LottieValueCallback {
    public final Object startValue;
    public final Object endValue;
    public final Interpolator interpolator;

    public InterpolatingValueCallback(Object startValue, Object endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    @Override // com.airbnb.lottie.value.LottieValueCallback
    public final Object getValue(LottieFrameInfo lottieFrameInfo) {
        // The frame's overall progress passes through the interpolator before interpolate sees it.
        // A linear interpolator passes it unchanged.
        return interpolate(this.startValue, this.endValue, this.interpolator.getInterpolation(lottieFrameInfo.getOverallProgress()));
    }

    public InterpolatingValueCallback(Object startValue, Object endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    /**
     * Progress is whatever the interpolator returned, so it may leave the 0 to 1 range for
     * interpolators that overshoot.
     */
    public abstract Object interpolate(Object startValue, Object endValue, float progress);
}
