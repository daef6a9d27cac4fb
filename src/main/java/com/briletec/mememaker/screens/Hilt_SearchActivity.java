/*
 * Base class that connects SearchActivity to Hilt injection. The constructor hands
 * ActivityInjectListener index 8, so injection happens as soon as the activity's context is
 * available. The component manager is created lazily under a lock and is shared by
 * generatedComponent and inject. The ViewModel factory is wrapped so Hilt can supply view models.
 */
package com.briletec.mememaker.screens;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SearchActivity<T extends ViewDataBinding> extends ToolbarActivity<T> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SearchActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Index 8 maps to the Hilt_SearchActivity cast in ActivityInjectListener; the two must
        // stay in step.
        addOnContextAvailableListener(new ActivityInjectListener(this, 8));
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
        // Double-checked locking: only the first caller that finds the field null creates the
        // manager, and later calls return it without locking.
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
        // The flag makes injection happen once per instance, however many times inject is invoked.
        if (!injected) {
            injected = true;
            ((SearchActivity_GeneratedInjector) generatedComponent()).injectSearchActivity(((SearchActivity) this));
        }
    }
}
