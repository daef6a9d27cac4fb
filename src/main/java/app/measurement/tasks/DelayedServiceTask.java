/*
 * Delayed task over a zzio service: mode 0 calls zzan on it once, and any other mode may ask for
 * another run after 2000 ms.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzio;

public final class DelayedServiceTask extends DelayedTask {
  public final zzio service;
  public final int mode;

  public DelayedServiceTask(zzio service, zzhd services, int mode) {
    super(services);
    this.mode = mode;
    this.service = service;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        service.zzan();
        return;
      default:
        zzio client = service;
        // The 2000 ms schedule call happens only when the host's zzah() returns true; otherwise
        // nothing is posted.
        if (((zzhd) client.host).zzah()) {
          client.q.schedule(2000);
        }
        return;
    }
  }
}
