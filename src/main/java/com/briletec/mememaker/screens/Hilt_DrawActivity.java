/*
 * A base activity that links DrawActivity to Hilt's activity component. An
 * ActivityComponentManager is created when first needed and kept. generatedComponent() asks it for
 * the component, and inject() casts that component to DrawActivity_GeneratedInjector and injects
 * this activity, with a flag so it runs once. The constructor registers a context-available
 * listener, and the default view model factory is routed through Hilt's activity factory.
 */
package com.briletec.mememaker.screens;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DrawActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Filled lazily by componentManager(). It is volatile so a non-null read shows a fully
   * constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  public boolean injected = false;

  public Hilt_DrawActivity() {
    super();
    // Registers a listener that the activity runs once a context is available, built from this
    // activity and a constant argument.
    addOnContextAvailableListener(new ActivityInjectListener(this, 2));
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Once injected is set, later calls return straight away.
    if (injected) {
      return;
    }
    injected = true;
    // Throws ClassCastException if the component does not implement
    // DrawActivity_GeneratedInjector. The cast of this also needs the object to be a DrawActivity.
    DrawActivity_GeneratedInjector injector = (DrawActivity_GeneratedInjector) generatedComponent();
    DrawActivity drawActivity = (DrawActivity) this;
    injector.injectDrawActivity(drawActivity);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked while holding the lock so that concurrent first callers do not each create a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory with Hilt's DefaultViewModelFactories and returns the
    // wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
