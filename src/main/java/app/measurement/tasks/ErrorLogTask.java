/*
 * Runnable with two jobs selected by kind. The six-argument logger constructor leaves kind 0,
 * which formats a message and stores it in the persisted config's log sample; the network-result
 * constructors set kind 1, which hands the stored response to a PreviewDarkRecomposer. The Object
 * fields are shared between the jobs: for kind 1, detail holds the IOException, extra the response
 * bytes and context the headers.
 */
package app.measurement.tasks;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfp;
import com.google.android.gms.measurement.internal.zzgf;
import com.google.android.gms.measurement.internal.zzhd;

import java.io.IOException;
import java.util.Map;

public final class ErrorLogTask implements Runnable {
  public final int code;
  public final String message;
  public final Object callback;
  public final Object detail;
  public final Object extra;
  public final Object context;
  public int kind = 0;

  public ErrorLogTask(String message, PreviewDarkRecomposer callback, int code,
      IOException error, byte[] response, Map headers) {
    // Delegates with a trailing 0 that the target constructor ignores; kind still becomes 1.
    this(message, callback, code, error, response, headers, 0);
  }

  public ErrorLogTask(zzfp logger, int logCode, String logMessage, Object logParam1, Object logParam2,
      Object logParam3) {
    this.code = logCode;
    this.message = logMessage;
    this.callback = logParam1;
    this.detail = logParam2;
    this.extra = logParam3;
    this.context = logger;
  }

  public ErrorLogTask(String message, PreviewDarkRecomposer callback, int code, IOException error,
      byte[] response, Map headers, int ignored) {
    this.kind = 1;
    // A null callback is rejected here, before any other field is assigned.
    Preconditions.checkNotNull(callback);
    this.callback = callback;
    this.code = code;
    this.detail = error;
    this.extra = response;
    this.message = message;
    this.context = headers;
  }

  @Override
  public final void run() {
    int mode = this.kind;
    Object context = this.context;
    Object extra = this.extra;
    Object detail = this.detail;
    Object callback = this.callback;
    switch(mode) {
      case 0:
        zzfp logger = (zzfp)context;
        PreviewLightRecomposer config = ((zzhd)logger.host).h;
        zzhd.b(config);
        // When the persisted config is not ready, the message goes only to Android's log at error
        // priority (6) under the tag from logger.o(), and nothing is sampled.
        if (!config.initialized) {
          Log.println(6, logger.o(), "Persisted config not initialized. Not logging error/warn");
        } else {
          // Both cached values are filled once: a 0 marker becomes one of two fixed values
          // depending on zze().zzy(), and a negative version becomes a fixed constant, so later
          // messages reuse them.
          if (logger.d == 0) {
            if (logger.zze().zzy()) {
              logger.d = 67;
            } else {
              logger.d = 99;
            }
          }

          if (logger.e < 0L) {
            logger.e = 84002L;
          }

          // code indexes a nine-character table, so it must be 0 to 8 or charAt throws
          // StringIndexOutOfBoundsException.
          char level = "01VDIWEA?".charAt(this.code);
          char marker = logger.d;
          long version = logger.e;
          String text = this.message;
          String formatted = zzfp.k(true, text, callback, detail, extra);
          // The line starts with "2", the level character, the marker character and the version
          // number, and a_2.n then joins this prefix to the formatted text with ":".
          StringBuilder prefix = (new StringBuilder("2")).append(level).append(marker).append(version);
          String line = androidx.compose.runtime.a_2.n(prefix, ":", formatted);
          String truncated = line;
          // Lines over 1024 characters are cut to their first 1024; a 1500-character line keeps
          // characters 0 to 1023.
          if (line.length() > 1024) {
            truncated = line.substring(0, 1024);
          }

          zzgf sample = config.logSample;
          // With no sample configured, the line is built and then dropped.
          if (sample != null) {
            sample.zza(truncated, 1L);
          }
        }

        return;
      default:
        ((PreviewDarkRecomposer)callback).onResult(this.message, this.code, (Throwable)detail, (byte[])extra, (Map)context);
        return;
    }
  }
}
