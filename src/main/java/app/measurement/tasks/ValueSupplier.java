/*
 * Single-method interface whose zza returns a value typed only as Object.
 */
package app.measurement.tasks;

public interface ValueSupplier {
  Object zza();
}
