/*
 * Singleton holding the DataStore string preferences key named session_id. The key is exposed both
 * as a static field and through getSESSION_ID.
 */
package com.google.firebase.sessions;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import org.jetbrains.annotations.NotNull;

public final class n_2 {
    @NotNull
    public static final n_2 INSTANCE = new n_2();

    public static final Preferences.Key<String> SESSION_ID = PreferencesKeys.stringKey("session_id");

    private n_2() {
    }

    @NotNull
    public final Preferences.Key<String> getSESSION_ID() {
        return SESSION_ID;
    }
}
