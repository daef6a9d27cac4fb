/*
 * Adapts a SimpleLottieValueCallback to the LottieValueCallback type so it can be registered where
 * the latter is required. Each frame request is forwarded to delegate.
 */
package app.tasks;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class ValueCallbackWrapper extends LottieValueCallback {
    public final int kind;
    public final Drawable.Callback callback;
    public final SimpleLottieValueCallback delegate;

    public ValueCallbackWrapper(Drawable.Callback callback2, SimpleLottieValueCallback simpleLottieValueCallback, int i) {
        this.kind = i;
        this.callback = callback2;
        this.delegate = simpleLottieValueCallback;
    }

    @Override // com.airbnb.lottie.value.LottieValueCallback
    public final Object getValue(LottieFrameInfo lottieFrameInfo) {
        int i = this.kind;
        SimpleLottieValueCallback simpleLottieValueCallback = this.delegate;
        // Both branches pass the frame info unchanged to delegate.getValue, so the returned value
        // is the same for every kind.
        switch (i) {
            case 0:
                return simpleLottieValueCallback.getValue(lottieFrameInfo);
            default:
                return simpleLottieValueCallback.getValue(lottieFrameInfo);
        }
    }
}
