/*
 * Runnable that applies a captured time to one of two ClientComponent subtypes chosen by mode.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzb;
import com.google.android.gms.measurement.internal.zzkh;

public final class SessionCallbackTask implements Runnable {
  public final int mode;
  public final ClientComponent owner;
  public final long time;

  public SessionCallbackTask(ClientComponent owner, long time, int mode) {
    this.mode = mode;
    this.time = time;
    this.owner = owner;
  }

  @Override
  public final void run() {
    int i = this.mode;
    long time = this.time;
    ClientComponent owner = this.owner;
    switch (i) {
      // Mode 0 requires owner to be a zzb and any other mode a zzkh; a mismatch fails with
      // ClassCastException.
      case 0:
        ((zzb) owner).j(time);
        return;
      default:
        zzkh owner2 = (zzkh) owner;
        owner2.zzc().zza(time);
        // f is cleared only after zzc().zza has run with the time.
        owner2.f = null;
        return;
    }
  }
}
