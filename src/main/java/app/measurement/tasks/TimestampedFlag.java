/*
 * Immutable record of a named boolean and a timestamp; the constructor takes them in the order
 * timestamp, enabled, name.
 */
package app.measurement.tasks;

public final class TimestampedFlag {
  public final String name;
  public final boolean enabled;
  public final long timestamp;

  public TimestampedFlag(long timestamp, boolean enabled, String name) {
    this.name = name;
    this.enabled = enabled;
    this.timestamp = timestamp;
  }
}
