/*
 * Measures how long a screen stays engaged for a zzly owner and reports it as an "_et" value.
 * Timestamps come from elapsedRealtime, and a DelayedAction in mode 0 calls recordEngagement back
 * after each report, so reporting continues when nothing else triggers it.
 */
package app.measurement.tasks;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzly;
import com.google.android.gms.measurement.internal.zzng;

public final class EngagementTimer {
  public long lastEngagementTime;
  public final DelayedAction engagementTask;
  public long startTime;
  public final zzly owner;

  public EngagementTimer(zzly owner) {
    this.owner = owner;
    this.engagementTask = new DelayedAction(this, (zzhd) owner.host, 0);
    lastEngagementTime = startTime = owner.zzb().elapsedRealtime();
  }

  /**
   * Returns false without touching state when not forced and less than 1000 ms has passed since
   * startTime. Interim calls report time minus startTime and log no event; full calls report time
   * minus lastEngagementTime and move it forward. Example: lastEngagementTime 0, startTime 5000,
   * time 8000, full call: the 3000 ms check passes, "_et" is 8000 and both fields become 8000.
   */
  public final boolean recordEngagement(boolean force, boolean isInterim, long time) {
    zzly client = this.owner;
    client.zzt();
    client.zzu();
    // The wall-clock write into zzk().r is skipped only when zzoj.zza() and the zzbl_2 flag are
    // both true and the host's zzac() is false.
    if (!zzoj.zza() || !client.zze().zzf(null, zzbg.zzbl_2) ||
        ((zzhd) client.host).zzac()) {
      client.zzk().r.zza(client.zzb().currentTimeMillis());
    }
    long delta = time - this.startTime;
    if (!force && delta < 1000L) {
      client.zzj().o.zza(
          "Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(delta));
      return false;
    } else {
      if (!isInterim) {
        delta = time - this.lastEngagementTime;
        this.lastEngagementTime = time;
      }
      client.zzj().o.zza("Recording user engagement, ms", Long.valueOf(delta));
      Bundle bundle = new Bundle();
      bundle.putLong("_et", delta);
      boolean screenFlag = !client.zze().zzv();
      zzng utils = client.zzn();
      Bundle extraParams = utils.zza(screenFlag);
      zzng.zza(extraParams, bundle, true);
      if (!isInterim) {
        client.zzm().x("auto", "_e", bundle);
      }
      // Full and interim reports both restart the start point, so the next 1000 ms check counts
      // from here.
      this.startTime = time;
      // re-arm the timer for one hour
      DelayedAction delayedAction = this.engagementTask;
      delayedAction.cancel();
      delayedAction.schedule(3600000L);
      return true;
    }
  }
}
