/*
 * Runnable applying a timeout value to a zzio session. Mode 0 stores it in zzk().m and logs it;
 * any other mode calls session.i with true, then zzo().zza with a fresh, empty AtomicReference
 * whose contents this task never reads.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzio;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
  public final long timeout;
  public final int mode;
  public final zzio service;

  public SessionTimeoutTask(zzio service, long timeout, int mode) {
    this.mode = mode;
    this.timeout = timeout;
    this.service = service;
  }

  @Override
  public final void run() {
    int i = this.mode;
    zzio session = this.service;
    long timeout = this.timeout;
    switch (i) {
      case 0:
        session.zzk().m.zza(timeout);
        session.zzj().n.zza("Session timeout duration set", Long.valueOf(timeout));
        return;
      default:
        session.i(timeout, true);
        session.zzo().zza(new AtomicReference<String>());
        return;
    }
  }
}
