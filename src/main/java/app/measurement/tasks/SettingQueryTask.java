/*
 * Runnable that reads one configuration value for the current app id into a shared AtomicReference
 * and wakes a thread waiting on that reference. The mode picks both the zzag accessor and the zzbg
 * key: 0 uses zzf with zzak, 1 zzd with zzal, 2 zzb with zzan, 3 zzc with zzam, and any other mode
 * zza with zzao.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzio;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingQueryTask implements Runnable {
  public final int mode;
  public final AtomicReference result;
  public final zzio service;

  public SettingQueryTask(zzio service, AtomicReference result, int mode) {
    this.mode = mode;
    this.result = result;
    this.service = service;
  }

  private final void fetchSetting() {
    // The read happens while holding the reference's monitor, which notify requires; a waiter must
    // wait on this same object to be woken.
    synchronized (this.result) {
      try {
        AtomicReference atomicReference = this.result;
        zzag config = this.service.zze();
        String appId = this.service.zzg().j();
        atomicReference.set(config.zzf(appId, zzbg.zzak));
      } finally {
        // notify sits in finally so a waiting thread still wakes if the lookup throws; the
        // reference then keeps whatever it held before. notify wakes at most one waiter.
        this.result.notify();
      }
    }
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        this.fetchSetting();
        return;
      case 1:
        synchronized (this.result) {
          try {
            AtomicReference atomicReference = this.result;
            zzag config = this.service.zze();
            String appId = this.service.zzg().j();
            atomicReference.set(config.zzd(appId, zzbg.zzal));
          } finally {
            this.result.notify();
          }
        }
        return;
      case 2:
        synchronized (this.result) {
          try {
            this.result.set(this.service.zze().zzb(this.service.zzg().j(),
                zzbg.zzan));
          } finally {
            this.result.notify();
          }
        }
        return;
      case 3:
        synchronized (this.result) {
          try {
            this.result.set(this.service.zze().zzc(this.service.zzg().j(),
                zzbg.zzam));
          } finally {
            this.result.notify();
          }
        }
        return;
      default:
        synchronized (this.result) {
          try {
            this.result.set(this.service.zze().zza(this.service.zzg().j(),
                zzbg.zzao));
          } finally {
            this.result.notify();
          }
        }
    }
  }
}
