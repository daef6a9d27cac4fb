/*
 * Loads a Lottie composition synchronously when called, from a URL for kind 0 or from an asset for
 * any other kind. It returns the LottieResult unchanged, so the caller that runs it, for example
 * on a background executor, receives either the composition or its error. cacheKey is passed
 * through to whichever factory call runs.
 */
package app.tasks;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

public final class CompositionFetchCallable implements Callable {
    public final Context context;
    // 0 fetches over the network, anything else loads from assets
    public final int kind;
    /**
     * Holds the URL for kind 0 and the asset name for any other kind.
     */
    public final String url;
    public final String cacheKey;

    public CompositionFetchCallable(Context context, int i, String str, String str2) {
        this.kind = i;
        this.context = context;
        this.url = str;
        this.cacheKey = str2;
    }

    @Override
    public final Object call() {
        LottieResult<LottieComposition> parseCompositionFromUrlSync;
        int i = this.kind;
        String str = this.cacheKey;
        String str2 = this.url;
        Context context = this.context;
        // The outer switch and both inner switches test the same kind, so whichever outer branch
        // runs, kind 0 reaches fromUrlSync and any other value reaches fromAssetSync.
        switch (i) {
            case 0:
                int i2 = this.kind;
                switch (i2) {
                    case 0:
                        parseCompositionFromUrlSync = LottieCompositionFactory.fromUrlSync(context, str2, str);
                        break;
                    default:
                        parseCompositionFromUrlSync = LottieCompositionFactory.fromAssetSync(context, str2, str);
                        break;
                }
                return parseCompositionFromUrlSync;
            default:
                int i3 = this.kind;
                switch (i3) {
                    case 0:
                        parseCompositionFromUrlSync = LottieCompositionFactory.fromUrlSync(context, str2, str);
                        break;
                    default:
                        parseCompositionFromUrlSync = LottieCompositionFactory.fromAssetSync(context, str2, str);
                        break;
                }
                return parseCompositionFromUrlSync;
        }
    }
}
