package app.firebase;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Listener for the global BackgroundDetector.
 *
 * <p>When the host application transitions between foreground and background,
 * this listener iterates every FirebaseApp whose {@code e} flag is set and calls
 * {@code FirebaseApp.d(isBackground)}.
 *
 * <p>Synchronises on {@code FirebaseApp.k} while iterating a copy of the app map.
 */
public final class AppBackgroundNotifier implements BackgroundDetector.BackgroundStateChangeListener {

  public static final AtomicReference<AppBackgroundNotifier> INSTANCE = new AtomicReference<>();

  @Override
  public void onBackgroundStateChanged(boolean isBackground) {
    synchronized (FirebaseApp.k) {
      // Copying the values first keeps the loop from throwing ConcurrentModificationException if a
      // d() call changes FirebaseApp.l on this thread.
      List<FirebaseApp> apps =
          new ArrayList<FirebaseApp>(FirebaseApp.l.values());
      for (FirebaseApp app : apps) {
        // Apps whose e flag is false are skipped.
        if (app.e.get()) {
          app.d(isBackground);
        }
      }
    }
  }
}
