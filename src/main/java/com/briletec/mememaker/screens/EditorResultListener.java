/*
 * Adapts a fragment result callback for EditorActivity: each result's key and bundle are passed,
 * with the captured activity, to EditorActivity's static dispatch method.
 */
package com.briletec.mememaker.screens;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class EditorResultListener implements FragmentResultListener {
    public final int action;
    public final EditorActivity activity;

    public EditorResultListener(EditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String key, Bundle data) {
        EditorActivity.dispatchFragmentResult(activity, key, data);
    }
}
