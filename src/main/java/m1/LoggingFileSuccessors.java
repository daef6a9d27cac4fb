/*
 * Serves two separate roles through one shared instance: as a Suppressor it logs a close-time
 * exception as a warning on the Closeables logger without attaching it to the thrown one, and as a
 * graph successors function it returns a directory's direct children.
 */
package m1;

import app.ordering.OrderingMathHelpers;

import com.google.common.collect.ImmutableList;
import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.Closeables;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.logging.Level;

public final class LoggingFileSuccessors implements Suppressor, SuccessorsFunction<File> {
  public static final LoggingFileSuccessors INSTANCE = new LoggingFileSuccessors();

  @Override
  public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
    // log to the same place as Closeables
    String name = String.valueOf(closeable);
    Closeables.logger.log(
        Level.WARNING,
        OrderingMathHelpers.concatWithCapacity(name.length() + 42, "Suppressing exception thrown when closing ", name),
        suppressed);
  }

  @Override
  public Iterable<File> successors(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      // listFiles returns null for an unreadable directory, which falls through to the empty list.
      if (files != null) {
        return Collections.unmodifiableList(Arrays.asList(files));
      }
    }
    return ImmutableList.of();
  }
}
