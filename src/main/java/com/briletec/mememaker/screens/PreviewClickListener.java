/*
 * Forwards clicks from preview screen views to one of PreviewActivity's static click handlers. The
 * handler is chosen by the action index fixed at construction.
 */
package com.briletec.mememaker.screens;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    // Selects which click handler of the activity this listener forwards to.
    public final int action;
    public final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 0 shares, 1 saves and 2 exits. Any other value, such as 3, runs the expand handler.
        switch (action) {
            case 0:
                PreviewActivity.onShareClick(activity, v);
                return;
            case 1:
                PreviewActivity.onSaveClick(activity, v);
                return;
            case 2:
                PreviewActivity.onExitClick(activity, v);
                return;
            default:
                PreviewActivity.onExpandClick(activity, v);
                return;
        }
    }
}
