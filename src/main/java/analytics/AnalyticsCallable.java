/*
 * Wraps a FirebaseAnalytics instance as a Callable, so a value read from its field a can be
 * produced wherever the callable is submitted, such as an executor; the kind field picks which
 * read runs.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    // Selects which measurement value call() returns.
    public final int kind;
    public final FirebaseAnalytics analytics;

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int kind) {
        this.kind = kind;
        this.analytics = firebaseAnalytics;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        // Only kind 0 calls zze(); every other value, negative ones included, falls to default and
        // calls zzc().
        switch (kind) {
            case 0:
                return firebaseAnalytics.a.zze();
            default:
                return firebaseAnalytics.a.zzc();
        }
    }
}
