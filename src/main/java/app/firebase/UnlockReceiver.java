package app.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One-shot BroadcastReceiver: on the first broadcast it receives, it calls
 * {@code FirebaseApp.c()} for every app instance and then unregisters itself.
 */
public final class UnlockReceiver extends BroadcastReceiver {

  public static final AtomicReference<UnlockReceiver> INSTANCE = new AtomicReference<>();

  public final Context context;

  /**
   * The receiver must be registered on this context, because it unregisters through this context
   * and not through the one passed to onReceive.
   */
  public UnlockReceiver(Context context) {
    this.context = context;
  }

  @Override
  public void onReceive(Context ctx, Intent intent) {
    // Synchronise on the global lock to avoid concurrent modification of the app map.
    synchronized (FirebaseApp.k) {
      // Iterates the live values, so c() must not add or remove entries. If c() throws, the
      // receiver stays registered.
      for (FirebaseApp app : FirebaseApp.l.values()) {
        app.c();
      }
    }
    // Unregister so this receiver does not fire again.
    context.unregisterReceiver(this);
  }
}
