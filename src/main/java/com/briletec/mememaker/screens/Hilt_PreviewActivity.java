/*
 * Base class that connects PreviewActivity to Hilt injection. Building it registers a listener
 * that calls inject once a context exists. inject fetches the activity component through
 * componentManager, which creates it on first use. It then casts the component to
 * PreviewActivity_GeneratedInjector to fill the screen's fields.
 */
package com.briletec.mememaker.screens;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PreviewActivity<T extends ViewDataBinding> extends ToolbarActivity<T> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PreviewActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Index 7 selects the PreviewActivity branch of ActivityInjectListener. Any other index
        // would cast this object to a different base class and throw.
        addOnContextAvailableListener(new ActivityInjectListener(this, 7));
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
        // First check skips the lock once the manager exists. The second check, inside the lock,
        // stops two racing threads from each creating one.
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
        // Wraps the inherited factory. View models with Hilt bindings come from the activity
        // component, and the rest are still created by the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PreviewActivity_GeneratedInjector) generatedComponent()).injectPreviewActivity(((PreviewActivity) this));
        }
    }
}
