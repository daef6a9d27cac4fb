/*
 * Base for components tied to a zzmp instance: it passes measurement.l up as the host and keeps
 * measurement for the accessors. Each accessor reads one field of measurement and hands it to
 * zzmp.l before returning it, so callers receive the component only after that call.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzmz;

public abstract class ServiceComponent2 extends components.BaseComponent {
  public final zzmp measurement;

  public ServiceComponent2(zzmp measurement) {
    super(measurement.l);
    Preconditions.checkNotNull(measurement);
    this.measurement = measurement;
  }

  public zzmz getStore() {
    zzmz store = this.measurement.g;
    zzmp.l(store);
    return store;
  }

  public ServiceUtils zzg() {
    ServiceUtils utils = this.measurement.f;
    zzmp.l(utils);
    return utils;
  }

  public TextDialogButtonListener zzh() {
    TextDialogButtonListener listener = this.measurement.c;
    zzmp.l(listener);
    return listener;
  }

  public zzgn zzm() {
    zzgn analytics = this.measurement.a;
    zzmp.l(analytics);
    return analytics;
  }
}
