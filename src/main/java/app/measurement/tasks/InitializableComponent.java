/*
 * Adds a one-time initialization step to a ServiceComponent2, bumping measurement.r for each
 * constructed component and measurement.s for each completed initialization.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzmp;

public abstract class InitializableComponent extends ServiceComponent2 {
  public boolean initialized;

  public InitializableComponent(zzmp measurement) {
    super(measurement);
    this.measurement.r++;
  }

  public final void zzak() {
    if (!this.initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /**
   * If zzc throws, initialized stays false and s is not bumped, so initialization can be retried;
   * the boolean zzc returns is not used.
   */
  public final void zzal() {
    if (this.initialized) {
      throw new IllegalStateException("Can't initialize twice");
    } else {
      this.zzc();
      this.measurement.s++;
      this.initialized = true;
    }
  }

  public abstract boolean zzc();
}
