/*
 * Abstract base for components that run on the client side of a zzhd host. Each accessor casts the
 * stored host back to zzhd, then either calls a host method or reads a host field and passes it
 * through zzhd.a before returning it. The zzr and zzt hooks are forwarded to the host's zzgw after
 * zzhd.c, while zzs is refused outright.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzb;
import com.google.android.gms.measurement.internal.zzfj;
import com.google.android.gms.measurement.internal.zzfm;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzkh;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzly;

public abstract class ClientComponent extends components.BaseComponent {
  public ClientComponent(zzhd host) {
    super(host);
    Preconditions.checkNotNull(host);
  }

  public zzb zzc() {
    return ((zzhd)this.host).zze();
  }

  public zzfj zzg() {
    return ((zzhd)this.host).zzh();
  }

  public zzfm zzh() {
    return ((zzhd)this.host).zzi();
  }

  /**
   * Field-backed accessors like this one, zzn and zzp hand the field to zzhd.a first, so callers
   * get it only after that call returns.
   */
  public zzio zzm() {
    zzio sessionManager = ((zzhd)this.host).p;
    zzhd.a(sessionManager);
    return sessionManager;
  }

  public zzkh zzn() {
    zzkh userAttributes = ((zzhd)this.host).o;
    zzhd.a(userAttributes);
    return userAttributes;
  }

  public zzkq zzo() {
    return ((zzhd)this.host).zzr();
  }

  public zzly zzp() {
    zzly engagementTracker = ((zzhd)this.host).k;
    zzhd.a(engagementTracker);
    return engagementTracker;
  }

  @Override
  public void zzr() {
    zzgw scheduler = ((zzhd)this.host).j;
    zzhd.c(scheduler);
    scheduler.zzr();
  }

  @Override
  public void zzs() {
    // Always throws, so any call to zzs through a ClientComponent fails with
    // IllegalStateException.
    throw new IllegalStateException("Unexpected call on client side");
  }

  @Override
  public void zzt() {
    zzgw scheduler = ((zzhd)this.host).j;
    zzhd.c(scheduler);
    scheduler.zzt();
  }
}
