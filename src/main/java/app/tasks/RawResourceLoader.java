/*
 * Loads a Lottie composition from a raw resource when called. It uses the Context held by the weak
 * reference and falls back to fallbackContext once that Context has been collected. The
 * LottieResult from fromRawResSync is returned unchanged.
 */
package app.tasks;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class RawResourceLoader implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int resId;

    public RawResourceLoader(WeakReference weakReference, Context context, int i) {
        this.contextRef = weakReference;
        this.fallbackContext = context;
        this.resId = i;
    }

    @Override
    public final Object call() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.fallbackContext;
        }
        return LottieCompositionFactory.fromRawResSync(context, this.resId);
    }
}
