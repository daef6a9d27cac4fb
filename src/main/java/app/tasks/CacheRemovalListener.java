/*
 * Removes the entry for a fixed key from LottieCompositionFactory.a once a load finishes. A loaded
 * composition and a failure lead to the same removal, so kind only decides whether obj is cast to
 * LottieComposition or to Throwable.
 */
package app.tasks;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

public final class CacheRemovalListener implements LottieListener {
    public final String key;
    public final int kind;

    public CacheRemovalListener(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        String str = this.key;
        switch (i) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                LottieCompositionFactory.a.remove(str);
                return;
            default:
                Throwable th = (Throwable) obj;
                LottieCompositionFactory.a.remove(str);
                return;
        }
    }
}
