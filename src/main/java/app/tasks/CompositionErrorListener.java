/*
 * Handles a composition load failure: network exceptions are only logged as a warning, and any
 * other Throwable is rethrown wrapped in an IllegalStateException.
 */
package app.tasks;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

public final class CompositionErrorListener implements LottieListener {

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable)obj;
        if (!Utils.isNetworkException(th)) {
            throw new IllegalStateException("Unable to parse composition", th);
        }
        Logger.warning("Unable to load composition.", th);
    }
}
