/*
 * Passes each Firebase app deletion callback, with the app name and options, straight on to h_2.a.
 */
package com.google.firebase.sessions;

import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseOptions;

public final class g_2 implements FirebaseAppLifecycleListener {
    @Override
    public final void onDeleted(String name, FirebaseOptions firebaseOptions) {
        h_2.a(name, firebaseOptions);
    }
}
