/*
 * Base class that connects SplashActivity to Hilt injection, on top of MvpAppCompatActivity. The
 * constructor registers ActivityInjectListener, and that listener later triggers inject. inject
 * lazily obtains the activity component and has it set SplashActivity's fields. ViewModel creation
 * is routed through a Hilt-aware factory.
 */
package com.briletec.mememaker.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import moxy.MvpAppCompatActivity;

public abstract class Hilt_SplashActivity extends MvpAppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Index 10 has no case of its own in ActivityInjectListener, so it reaches the default
        // branch, which casts to Hilt_SplashActivity.
        addOnContextAvailableListener(new ActivityInjectListener(this, 10));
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
        // Created once under componentManagerLock; later calls read the volatile field without
        // locking.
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
        // Flag flipped first, so the component's injector runs at most once for this activity.
        if (!injected) {
            injected = true;
            ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity(((SplashActivity) this));
        }
    }
}
