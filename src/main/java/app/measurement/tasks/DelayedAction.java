/*
 * Runnable body for two kinds of delayed work, chosen by mode at construction and posted through
 * DelayedTask's shared handler. Mode 0 treats target as an EngagementTimer; every other mode
 * treats it as a zzmj uploader.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzly;
import com.google.android.gms.measurement.internal.zzmj;

public final class DelayedAction extends DelayedTask {
  public final Object target;
  public final int mode;

  public DelayedAction(Object target, zzhd services, int mode) {
    super(services);
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    final int i = this.mode;
    final Object target = this.target;
    switch (i) {
      case 0:
        // A target of the wrong type for the mode fails here with ClassCastException. The
        // engagement is recorded as neither forced nor interim, so under 1000 ms since the timer's
        // start nothing is sent, yet owner.zzc().zza still runs afterwards.
        EngagementTimer timer = (EngagementTimer) target;
        timer.owner.zzt();
        zzly owner = timer.owner;
        timer.recordEngagement(false, false, owner.zzb().elapsedRealtime());
        owner.zzc().zza(owner.zzb().elapsedRealtime());
        return;
      default:
        final zzmj uploader = (zzmj) target;
        uploader.zzu();
        uploader.zzj().o.zza("Starting upload from DelayedRunnable");
        uploader.measurement.J();
        return;
    }
  }
}
