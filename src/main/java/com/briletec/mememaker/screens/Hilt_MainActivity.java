/*
 * Base class that connects MainActivity to Hilt injection. The constructor registers an
 * ActivityInjectListener with index 6, so inject runs once the activity has a context. inject asks
 * the lazily built activity component to set MainActivity's fields. The default ViewModel factory
 * is also wrapped, so Hilt-bound view models can be created for this screen.
 */
package com.briletec.mememaker.screens;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends ToolbarActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Built at most once, by double-checked locking in componentManager. volatile lets threads
     * that skip the lock see a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so any later call to inject on the same instance does nothing.
     */
    public boolean injected = false;

    public Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ActivityInjectListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(((MainActivity) this));
        }
    }
}
