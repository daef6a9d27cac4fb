/*
 * Base for work posted to the main looper after a delay. Subclasses supply run(); each instance
 * owns one DelayedTaskRunner, which schedule posts and cancel removes, while a single handler is
 * shared by all instances.
 */
package app.measurement.tasks;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcp;

public abstract class DelayedTask {
  public final runnables.DelayedTaskRunner runnable;
  public final MeasurementServices services;
  /**
   * Wall-clock millis taken when the last schedule call posted work, or 0 after cancel.
   */
  public volatile long scheduledAt;
  public static volatile zzcp handler;

  public DelayedTask(MeasurementServices services) {
    Preconditions.checkNotNull(services);
    this.services = services;
    this.runnable =
        new runnables.DelayedTaskRunner(this, services, 3);
  }

  public abstract void run();

  public final void cancel() {
    this.scheduledAt = 0;
    this.getHandler().removeCallbacks(this.runnable);
  }

  /**
   * Cancels any pending post first, so at most one run of this task is queued; a negative timeout
   * therefore only cancels. Example: schedule(-1) leaves scheduledAt at 0 and posts nothing.
   */
  public final void schedule(long timeout) {
    this.cancel();
    if (timeout >= 0) {
      this.scheduledAt = this.services.zzb().currentTimeMillis();
      // postDelayed returns false when the looper cannot accept the message; the failure is only
      // logged and scheduledAt keeps its new value.
      if (!this.getHandler().postDelayed(this.runnable, timeout)) {
        this.services.zzj().g.zza("Failed to schedule delayed post. time", Long.valueOf(timeout));
      }
    }
  }

  /**
   * Double-checked lazy creation: the volatile field lets later calls skip the lock, and the
   * second null check under the class lock stops two threads from each building a handler.
   */
  public final Handler getHandler() {
    if (handler != null) {
      return handler;
    } else {
      synchronized (DelayedTask.class) {
        if (handler == null) {
          handler = new zzcp(this.services.zza().getMainLooper());
        }
        return handler;
      }
    }
  }
}
