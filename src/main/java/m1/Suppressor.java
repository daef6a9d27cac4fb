package m1;

import java.io.Closeable;

/**
 * Strategy for disposing of an exception raised while closing a resource after another exception.
 */
public interface Suppressor {

  /**
   * Suppresses the given exceptions. {@code thrown} is the exception that is actually being thrown
   * from the method. {@code suppressed} is the exception thrown while trying to close the closeable
   * that should be suppressed in favor of the "main" exception.
   */
  void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
}
