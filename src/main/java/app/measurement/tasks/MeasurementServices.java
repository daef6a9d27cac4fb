/*
 * Services needed by delayed tasks: DelayedTask reads the clock from zzb, logs through zzj and
 * takes the main looper from the Context returned by zza.
 */
package app.measurement.tasks;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzfp;
import com.google.android.gms.measurement.internal.zzgw;

public interface MeasurementServices {
  Clock zzb();

  zzfp zzj();

  Context zza();

  zzgw zzl();

  zzab zzd();
}
