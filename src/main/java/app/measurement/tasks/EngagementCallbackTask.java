/*
 * Runnable that carries a zzly owner and a time into one of two static zzly methods. Mode 0 calls
 * zzly.m; any other mode calls zzly.i, both with the values captured at construction.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzly;

public final class EngagementCallbackTask implements Runnable {
  public final int mode;
  public final zzly owner;
  public final long time;

  public EngagementCallbackTask(zzly owner, long time, int mode) {
    this.mode = mode;
    this.time = time;
    this.owner = owner;
  }

  @Override
  public final void run() {
    int i = this.mode;
    long time = this.time;
    zzly owner = this.owner;
    switch (i) {
      case 0:
        zzly.m(owner, time);
        return;
      default:
        zzly.i(owner, time);
        return;
    }
  }
}
