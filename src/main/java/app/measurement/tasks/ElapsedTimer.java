/*
 * Holds a Clock together with a mutable start time that stays at 0 until some caller sets it.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class ElapsedTimer {
  public long startTime;
  public final Clock clock;

  public ElapsedTimer(Clock clock) {
    Preconditions.checkNotNull(clock);
    this.clock = clock;
  }
}
