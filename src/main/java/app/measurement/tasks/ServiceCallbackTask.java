/*
 * Runnable that answers a zzcv callback on behalf of an AppMeasurementDynamiteService, using the
 * service's field a. Mode 0 passes the callback to zza on a.zzr(); any other mode passes it,
 * together with a.zzab(), to the zzng taken from a.l after zzhd.b.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzng;

public final class ServiceCallbackTask implements Runnable {
  public final zzcv callback;
  public final int mode;
  public final AppMeasurementDynamiteService service;

  public ServiceCallbackTask(AppMeasurementDynamiteService service, zzcv callback, int mode) {
    this.mode = mode;
    this.callback = callback;
    this.service = service;
  }

  @Override
  public final void run() {
    int i = this.mode;
    zzcv callback = this.callback;
    AppMeasurementDynamiteService service = this.service;
    switch (i) {
      case 0:
        service.a.zzr().zza(callback);
        return;
      default:
        zzng utils = service.a.l;
        zzhd.b(utils);
        utils.zza(callback, service.a.zzab());
        return;
    }
  }
}
