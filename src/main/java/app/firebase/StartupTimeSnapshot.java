/*
 * Stores three clock readings supplied by the caller and returns them through the StartupTime
 * getters. equals compares through the getters, so it can match any StartupTime with the same
 * three values, and hashCode folds each long into an int.
 */
package app.firebase;

import com.google.firebase.StartupTime;

// ─────────────────────────────────────────────────────────────────────────────
// StartupTime implementation – immutable snapshot of wall + monotonic clocks.
// ─────────────────────────────────────────────────────────────────────────────

public final class StartupTimeSnapshot extends StartupTime {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  /**
   * @param epochMillis     Wall-clock millis.
   * @param elapsedRealtime Elapsed realtime millis.
   * @param uptimeMillis    Uptime millis.
   */
  public StartupTimeSnapshot(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public long getEpochMillis() {
    return epochMillis;
  }

  @Override
  public long getElapsedRealtime() {
    return elapsedRealtime;
  }

  @Override
  public long getUptimeMillis() {
    return uptimeMillis;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any StartupTime, not only this class, so snapshots compare equal to other
    // implementations.
    if (!(obj instanceof StartupTime)) {
      return false;
    }
    StartupTime other = (StartupTime) obj;
    return this.epochMillis == other.getEpochMillis()
        && this.elapsedRealtime == other.getElapsedRealtime()
        && this.uptimeMillis == other.getUptimeMillis();
  }

  @Override
  public int hashCode() {
    // AutoValue-style hash combining all three fields.
    int h = ((int) (epochMillis ^ (epochMillis >>> 32)) ^ 1000003) * 1000003;
    // Each long is folded by XORing its high and low 32-bit halves; for example 4294967297 has
    // halves 1 and 1, which fold to 0.
    h = (h ^ (int) (elapsedRealtime ^ (elapsedRealtime >>> 32))) * 1000003;
    return h ^ (int) (uptimeMillis ^ (uptimeMillis >>> 32));
  }

  @Override
  public String toString() {
    // Prints all three fields under the StartupTime name.
    return "StartupTime{"
        + "epochMillis="    + epochMillis
        + ", elapsedRealtime=" + elapsedRealtime
        + ", uptimeMillis="    + uptimeMillis
        + "}";
  }
}
