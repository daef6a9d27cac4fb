/*
 * Runs field injection for one of several screen activities once that activity's context becomes
 * available. Each activity base class registers an instance with its own index. onContextAvailable
 * turns that index into a cast to the matching base class and a call to its inject method.
 */
package com.briletec.mememaker.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    // Index of the generated activity base class that owns this listener.
    public final int target;
    /**
     * The activity to inject. It must be an instance of the base class that target selects, or the
     * cast in onContextAvailable throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public ActivityInjectListener(AppCompatActivity activity, int target) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context argument is never read. Indices 0 to 9 each pick one base class, and any
        // other value falls to the splash case; Hilt_SplashActivity passes 10 and lands there.
        switch (target) {
            case 0:
                ((Hilt_CropActivity) activity).inject();
                return;
            case 1:
                ((Hilt_DownloadFontsActivity) activity).inject();
                return;
            case 2:
                ((Hilt_DrawActivity) activity).inject();
                return;
            case 3:
                ((Hilt_EditorActivity) activity).inject();
                return;
            case 4:
                ((Hilt_ExpandActivity) activity).inject();
                return;
            case 5:
                ((Hilt_FavouriteActivity) activity).inject();
                return;
            case 6:
                ((Hilt_MainActivity) activity).inject();
                return;
            case 7:
                ((Hilt_PreviewActivity) activity).inject();
                return;
            case 8:
                ((Hilt_SearchActivity) activity).inject();
                return;
            case 9:
                ((Hilt_SettingsActivity) activity).inject();
                return;
            default:
                ((Hilt_SplashActivity) activity).inject();
                return;
        }
    }
}
