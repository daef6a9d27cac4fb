/*
 * Owns the manager that lazily builds the application-wide component, and a flag that stops the
 * application's injection from running more than once.
 */
package com.briletec.mememaker;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class of {@code ApplicationEx} that injects the application from {@link #onCreate()}.
 */
public abstract class Hilt_ApplicationEx extends Application 
    implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager manager = new ApplicationComponentManager(
      new ApplicationComponentSupplier(this));

  @Override
  public final ApplicationComponentManager componentManager() {
    return manager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so a subclass's onCreate sees injected fields once
    // its own super call returns.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does nothing.
      injected = true;
      ((ApplicationEx_GeneratedInjector) generatedComponent()).injectApplicationEx((ApplicationEx) this);
    }
  }
}
