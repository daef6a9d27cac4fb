package app.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

/**
 * Background-state listener of a FirebaseApp that registers a heart beat
 * whenever the application returns to the foreground.
 */
public final class HeartBeatBackgroundListener
    implements FirebaseApp.BackgroundStateChangeListener {

  public final FirebaseApp app;

  public HeartBeatBackgroundListener(FirebaseApp app) {
    this.app = app;
  }

  @Override
  public void onBackgroundStateChanged(boolean isBackground) {
    // Only a move to the foreground registers a heart beat; going to the background does nothing.
    // The cast fails if app.h yields another type.
    if (!isBackground) {
      // App came to foreground → register a heart-beat event.
      ((DefaultHeartBeatController) app.h.get())
          .registerHeartBeat();
    }
  }
}
