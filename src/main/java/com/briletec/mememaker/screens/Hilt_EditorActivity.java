/*
 * A generic base activity that ties EditorActivity to Hilt's activity component while extending
 * ToolbarActivity with binding type T. It creates and reuses an ActivityComponentManager, exposes
 * its component through generatedComponent(), and in inject() casts that component to
 * EditorActivity_GeneratedInjector to inject this activity once. The constructor passes the layout
 * id up and registers a context-available listener.
 */
package com.briletec.mememaker.screens;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EditorActivity<T extends ViewDataBinding> extends ToolbarActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager(). It is volatile so a reader that gets a non-null value sees
   * the whole manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  public boolean injected = false;

  public Hilt_EditorActivity(int layoutId) {
    // layoutId is passed through to ToolbarActivity unchanged.
    super(layoutId);
    // Adds a listener that runs once a context is available, built from this activity and a
    // constant argument.
    addOnContextAvailableListener(new ActivityInjectListener(this, 3));
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag makes any call after the first return without injecting.
    if (injected) {
      return;
    }
    injected = true;
    // Throws ClassCastException if the component does not implement
    // EditorActivity_GeneratedInjector. The cast of this requires an EditorActivity at runtime.
    EditorActivity_GeneratedInjector injector = (EditorActivity_GeneratedInjector) generatedComponent();
    EditorActivity editorActivity = (EditorActivity) this;
    injector.injectEditorActivity(editorActivity);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two threads that both saw null create only one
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
    // Passes the superclass's default factory to Hilt's DefaultViewModelFactories and returns the
    // factory it builds.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
