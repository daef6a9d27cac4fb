/*
 * Supplies the application-wide component to Hilt's manager, building it with an application
 * context module that wraps the given application.
 */
package com.briletec.mememaker;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class ApplicationComponentSupplier implements ComponentSupplier {
  public final Hilt_ApplicationEx hiltApplication;

  public ApplicationComponentSupplier(Hilt_ApplicationEx hiltApplication) {
    this.hiltApplication = hiltApplication;
  }

  @Override
  public final Object get() {
    DaggerApplicationEx_HiltComponents_SingletonC.Builder builder = new DaggerApplicationEx_HiltComponents_SingletonC.Builder();
    builder.applicationContextModule = new ApplicationContextModule(hiltApplication);
    // A new component is built on each call; ApplicationComponentManager calls get() once and
    // caches the result.
    return builder.build();
  }
}
