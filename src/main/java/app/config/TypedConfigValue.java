/*
 * Holds a config key and default plus an integer selector that chooses which boxed type zza casts
 * the inherited default to: 0 Boolean, 1 Long, 2 Integer, 3 Float, any other value String.
 */
package app.config;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

/** An individual GservicesValue instance, typed by targetIndex. */
public final class TypedConfigValue<T> extends GservicesValue<T> {
  /**
   * Read only by zza, where values outside 0 to 3 all fall to the String branch.
   */
  public final int targetIndex;

  /**
   * The key and default go to the GservicesValue constructor; the selector is kept here alongside
   * them.
   */
  public TypedConfigValue(int targetIndex, T defaultValue, String key) {
    super(key, defaultValue);
    this.targetIndex = targetIndex;
  }

  @Override
  protected Object zza(String key) {
    Object defaultValue = zzb;
    // Every branch fails on the null check before the typed value is used.
    switch (targetIndex) {
      case 0: {
        Preconditions.checkNotNull(null);
        Boolean value = (Boolean) defaultValue;
        throw null;
      }
      case 1: {
        Preconditions.checkNotNull(null);
        Long value = (Long) defaultValue;
        throw null;
      }
      case 2: {
        Preconditions.checkNotNull(null);
        Integer value = (Integer) defaultValue;
        throw null;
      }
      case 3: {
        Preconditions.checkNotNull(null);
        Float value = (Float) defaultValue;
        throw null;
      }
      default: {
        Preconditions.checkNotNull(null);
        String value = (String) defaultValue;
        throw null;
      }
    }
  }
}
