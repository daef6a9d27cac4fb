package m1;

import app.ordering.OrderingMathHelpers;

import com.google.common.io.Closeables;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.logging.Level;

/**
 * Attaches the close-time exception to the main one through a reflected addSuppressed method,
 * falling back to logging.
 */
public final class ReflectiveSuppressor implements Suppressor {
  public final Method addSuppressed;

  public ReflectiveSuppressor(Method addSuppressed) {
    this.addSuppressed = addSuppressed;
  }

  @Override
  public final void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
    // nothing to suppress when both are the same throwable
    if (thrown == suppressed) {
      return;
    }
    try {
      // Any failure of the reflective call, including one thrown by addSuppressed itself, is
      // caught so the main exception is never masked.
      addSuppressed.invoke(thrown, suppressed);
    } catch (Throwable t) {
      // the method could not be used, log the suppressed exception instead
      String name = String.valueOf(closeable);
      Closeables.logger.log(
          Level.WARNING,
          OrderingMathHelpers.concatWithCapacity(name.length() + 42, "Suppressing exception thrown when closing ", name),
          suppressed);
    }
  }
}
